/*
 * Handles a successful authentication by printing a marker line to standard output. It writes
 * nothing to the response and does not redirect.
 */
package com.lantelor.eventhandling.security;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.core.Authentication;
import org.springframework.security.web.authentication.AuthenticationSuccessHandler;

public class JwtAuthenticationSuccessHandler implements AuthenticationSuccessHandler {

  @Override
  public void onAuthenticationSuccess(HttpServletRequest request, HttpServletResponse response,
      Authentication authentication) {
    System.out.println("*************** onAuthenticationSuccess *******************");
  }

}
