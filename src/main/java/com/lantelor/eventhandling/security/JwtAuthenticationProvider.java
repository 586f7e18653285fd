/*
 * Turns a JwtAuthenticationToken into a user inside Spring's user-details provider. The base class
 * calls retrieveUser and then the empty additionalAuthenticationChecks, so verifying the token is
 * the whole test and no password is compared.
 */
package com.lantelor.eventhandling.security;

import com.auth0.jwt.exceptions.JWTVerificationException;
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
public class JwtAuthenticationProvider extends AbstractUserDetailsAuthenticationProvider {

  @Override
  public boolean supports(Class<?> authentication) {
    // The manager skips this provider for any authentication type other than the filter's token.
    return (JwtAuthenticationToken.class.isAssignableFrom(authentication));
  }

  @Override
  protected void additionalAuthenticationChecks(UserDetails userDetails,
      UsernamePasswordAuthenticationToken authentication) throws AuthenticationException {
  }

  @Override
  protected UserDetails retrieveUser(String username,
      UsernamePasswordAuthenticationToken authentication) throws AuthenticationException {
    // The username argument is not used; the identity comes only from the verified token's
    // subject.
    String token = ((JwtAuthenticationToken) authentication).getToken();
    long userId;
    try {
      // A subject of "42" gives user id 42. A subject that is not a decimal long throws
      // NumberFormatException, which is an IllegalArgumentException, so it ends as
      // BadCredentialsException just like a bad signature.
      userId = Long.parseLong(AuthGameServerHelper.verify(token).getSubject());
    } catch (JWTVerificationException | IllegalArgumentException e) {
      throw new BadCredentialsException("Invalid token", e);
    }
    return new AuthenticatedUser(userId, token, Security.genPrivateKey(token, userId),
        Collections.emptyList());
  }
}
