/*
 * Authenticates game-server requests that carry a JwtAuthenticationToken. The inherited
 * authenticate flow calls retrieveUser, which accepts the token only if AuthGameServerHelper
 * recognises it as the offchain system. It then builds an AuthenticatedUser with a fixed id from
 * that token. additionalAuthenticationChecks adds no further check.
 */
package com.lantelor.eventhandling.security;

import com.lantelor.eventhandling.security.model.AuthenticatedUser;
import com.lantelor.eventhandling.security.model.JwtAuthenticationToken;
import com.lantelor.eventhandling.security.util.AuthGameServerHelper;
import com.lantelor.eventhandling.security.util.Security;

import java.util.Collections;

import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.authentication.dao.AbstractUserDetailsAuthenticationProvider;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.stereotype.Component;

@Component
public class JwtGameServerAuthenticationProvider extends AbstractUserDetailsAuthenticationProvider {

  @Override
  public boolean supports(Class<?> authentication) {
    // ProviderManager consults this before delegating, so only JwtAuthenticationToken and its
    // subclasses reach this provider.
    return (JwtAuthenticationToken.class.isAssignableFrom(authentication));
  }

  @Override
  protected void additionalAuthenticationChecks(UserDetails userDetails,
      UsernamePasswordAuthenticationToken authentication) throws AuthenticationException {
  }

  @Override
  protected UserDetails retrieveUser(String username,
      UsernamePasswordAuthenticationToken authentication) throws AuthenticationException {
    System.out.println("Retrie game server");
    // The cast holds because supports admits only JwtAuthenticationToken; the username argument is
    // not used, and identity comes from the raw token string.
    String token = ((JwtAuthenticationToken) authentication).getToken();

    // A token the helper does not recognise fails here with BadCredentialsException, which ends
    // authentication for this provider.
    if (!AuthGameServerHelper.isOffchainSystem(token)) {
      throw new BadCredentialsException("Not the offchain system");
    }
    // Every accepted game server gets the same id, -1000, and its key is derived from the token
    // with the value -100.
    long gameSystemId = -1000L;
    return new AuthenticatedUser(gameSystemId, token, Security.genPrivateKey(token, -100L),
        Collections.emptyList());
  }
}
