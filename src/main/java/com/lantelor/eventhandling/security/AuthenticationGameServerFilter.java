/*
 * Guards the URLs that match the given pattern. It takes the bearer token from the Authorization
 * header, wraps it in an unauthenticated JwtAuthenticationToken and passes it to the
 * authentication manager, whose providers decide whether it is valid. A missing or non-bearer
 * header fails before any provider is asked.
 */
package com.lantelor.eventhandling.security;

import com.lantelor.eventhandling.security.model.JwtAuthenticationToken;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.authentication.AuthenticationCredentialsNotFoundException;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.web.authentication.AbstractAuthenticationProcessingFilter;

public class AuthenticationGameServerFilter extends AbstractAuthenticationProcessingFilter {
  private static final String BEARER = "Bearer ";

  public AuthenticationGameServerFilter(final String pattern) {
    super(pattern);
  }

  @Override
  public Authentication attemptAuthentication(HttpServletRequest request,
      HttpServletResponse response) throws AuthenticationException {
    String header = request.getHeader("Authorization");
    // The prefix check is case-sensitive and needs the space, so "bearer abc" or a bare "Bearer"
    // is refused.
    if (header == null || !header.startsWith(BEARER)) {
      throw new AuthenticationCredentialsNotFoundException("No bearer token");
    }
    // Strips the seven-character prefix, so "Bearer abc.def" yields the token "abc.def".
    return getAuthenticationManager()
        .authenticate(new JwtAuthenticationToken(header.substring(BEARER.length())));
  }

  @Override
  protected void successfulAuthentication(HttpServletRequest request, HttpServletResponse response,
      FilterChain chain, Authentication authResult) throws IOException, ServletException {
    super.successfulAuthentication(request, response, chain, authResult);
    // By default the base filter ends the chain after a successful login; this call lets the
    // request go on to its controller.
    chain.doFilter(request, response);
  }
}
