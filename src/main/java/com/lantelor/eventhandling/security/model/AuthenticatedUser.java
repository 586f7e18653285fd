/*
 * Holds the identity built from a verified token. The username is the numeric id as text, the
 * password slot carries the key derived from the token and the id, and every account flag returns
 * true, so Spring's status checks never reject it.
 */
package com.lantelor.eventhandling.security.model;

import java.util.Collection;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;

public class AuthenticatedUser implements UserDetails {
  private final long id;
  private final String token;
  private final String privateKey;
  private final Collection<? extends GrantedAuthority> authorities;

  public AuthenticatedUser(final long id, final String token, final String privateKey,
      final Collection<? extends GrantedAuthority> authorities) {
    this.id = id;
    this.token = token;
    this.privateKey = privateKey;
    this.authorities = authorities;
  }

  @Override
  public Collection<? extends GrantedAuthority> getAuthorities() {
    return authorities;
  }

  @Override
  public String getPassword() {
    // Returns the derived key, not the raw token; the provider shown here runs no password check
    // against it.
    return privateKey;
  }

  @Override
  public String getUsername() {
    return String.valueOf(id);
  }

  @Override
  public boolean isAccountNonExpired() {
    return true;
  }

  @Override
  public boolean isAccountNonLocked() {
    return true;
  }

  @Override
  public boolean isCredentialsNonExpired() {
    return true;
  }

  @Override
  public boolean isEnabled() {
    return true;
  }
}
