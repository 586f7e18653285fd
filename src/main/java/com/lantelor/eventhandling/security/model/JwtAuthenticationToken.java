/*
 * Carries a raw bearer token as credentials with a null principal; the two-argument constructor
 * leaves it unauthenticated until a provider accepts it.
 */
package com.lantelor.eventhandling.security.model;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;

public class JwtAuthenticationToken extends UsernamePasswordAuthenticationToken {

  public JwtAuthenticationToken(final String token) {
    super(null, token);
  }

  public String getToken() {
    return (String) getCredentials();
  }
}
