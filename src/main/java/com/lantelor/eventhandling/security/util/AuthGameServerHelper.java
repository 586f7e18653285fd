package com.lantelor.eventhandling.security.util;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.exceptions.JWTVerificationException;
import com.auth0.jwt.interfaces.DecodedJWT;

public final class AuthGameServerHelper {
  /**
   * Subject carried by the offchain system's token; compared exactly, case included.
   */
  private static final String OFFCHAIN_SUBJECT = "offchain";

  private AuthGameServerHelper() {
  }

  /**
   * Verifies an HMAC-256 token signed with the secret in the environment variable JWT_SECRET.
   * Throws JWTVerificationException for a bad token, IllegalArgumentException when no secret is set.
   */
  public static DecodedJWT verify(final String token) {
    return JWT.require(Algorithm.HMAC256(System.getenv("JWT_SECRET"))).build().verify(token);
  }

  public static boolean isOffchainSystem(final String token) {
    try {
      // Any verification failure or missing secret gives false instead of an exception.
      return OFFCHAIN_SUBJECT.equals(verify(token).getSubject());
    } catch (JWTVerificationException | IllegalArgumentException e) {
      return false;
    }
  }
}
