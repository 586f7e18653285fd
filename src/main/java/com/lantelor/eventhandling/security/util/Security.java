/*
 * Derives a key as the hex MD5 of "id:token"; id 42 with token "t" hashes the string "42:t" into
 * 32 hex characters.
 */
package com.lantelor.eventhandling.security.util;

import java.nio.charset.StandardCharsets;

import org.springframework.util.DigestUtils;

public final class Security {

  private Security() {
  }

  public static String genPrivateKey(final String token, final long id) {
    return DigestUtils.md5DigestAsHex((id + ":" + token).getBytes(StandardCharsets.UTF_8));
  }
}
