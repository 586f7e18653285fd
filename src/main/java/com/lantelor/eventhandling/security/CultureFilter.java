/*
 * Wraps each request in CultureRequestWrapper before passing it down the chain, so later filters
 * and handlers see the wrapper instead of the raw request; OncePerRequestFilter limits this to one
 * wrap per request.
 */
package com.lantelor.eventhandling.security;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.filter.OncePerRequestFilter;

public class CultureFilter extends OncePerRequestFilter {

  @Override
  protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response,
      FilterChain filterChain) throws ServletException, IOException {
    filterChain.doFilter(new CultureRequestWrapper(request), response);
  }
}
