/*
 * Wraps a servlet request without overriding any method, so every call reaches the wrapped request
 * unchanged.
 */
package com.lantelor.eventhandling.security;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

public class CultureRequestWrapper extends HttpServletRequestWrapper {

  public CultureRequestWrapper(final HttpServletRequest request) {
    super(request);
  }
}
