/*
 * Boots the whole application on a random port and checks it over real HTTP with TestRestTemplate,
 * and once in-process with MockMvc. The helpers here are reused by the controller tests. Every
 * signed token uses the JWT_SECRET environment variable, which must be set for both the tests and
 * the application.
 */
package com.lantelor.eventhandling;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.test.web.servlet.MockMvc;

/** Runs the service on a real port, so that errors reach the caller as Tomcat answers them. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@AutoConfigureMockMvc
class EventHandlingApplicationTests {
  static final String GAME = "/shared/offchain/game";

  @Autowired
  TestRestTemplate rest;

  @Autowired
  MockMvc mvc;

  /**
   * Signs only a subject claim with HMAC-256 and no expiry, so the secret and the subject alone
   * decide whether the service accepts the token.
   */
  static String token(final String secret, final String subject) {
    return JWT.create().withSubject(subject).sign(Algorithm.HMAC256(secret));
  }

  static String offchainToken() {
    return token(System.getenv("JWT_SECRET"), "offchain");
  }

  /**
   * The raw Map response type reads any JSON body as nested maps and lists. A null token sends no
   * Authorization header; otherwise setBearerAuth writes "Bearer " and the token, the prefix the
   * filter expects.
   */
  static ResponseEntity<Map> call(final TestRestTemplate rest, final HttpMethod method,
      final String path, final String token, final Object body) {
    HttpHeaders headers = new HttpHeaders();
    if (token != null) {
      headers.setBearerAuth(token);
    }
    return rest.exchange(path, method, new HttpEntity<>(body, headers), Map.class);
  }

  @Test
  void startsWithDocsAndOpenHealth() {
    // Looks for a security scheme named bearer-key among the components of the generated API docs.
    Map<String, Map<String, Map>> docs = rest.getForObject("/v3/api-docs", Map.class);
    assertThat(docs.get("components").get("securitySchemes"))
        .containsKey("bearer-key");
    // Sent with no token, so a 200 shows that health needs no sign-in.
    assertThat(rest.getForEntity("/actuator/health", String.class).getStatusCode())
        .isEqualTo(HttpStatus.OK);
  }

  @Test
  void onlyTheOffchainSystemSignsIn() throws Exception {
    String path = GAME + "/asset/1";
    String secret = System.getenv("JWT_SECRET");
    assertThat(call(rest, HttpMethod.GET, path, null, null).getStatusCode())
        .isEqualTo(HttpStatus.UNAUTHORIZED);
    // Appending "-other" changes the HMAC key, so the signature no longer verifies.
    assertThat(call(rest, HttpMethod.GET, path, token(secret + "-other", "offchain"), null)
        .getStatusCode()).isEqualTo(HttpStatus.UNAUTHORIZED);
    // This token is correctly signed but has subject "42" instead of "offchain", and it is still
    // refused.
    assertThat(call(rest, HttpMethod.GET, path, token(secret, "42"), null).getStatusCode())
        .isEqualTo(HttpStatus.UNAUTHORIZED);
    // without Tomcat's error dispatch, only an authentication error is answered with 401
    mvc.perform(get(path).header("Authorization", "Bearer " + token(secret, "42")))
        .andExpect(status().isUnauthorized());
    // Only a token signed with the right secret and with subject "offchain" gets through.
    assertThat(call(rest, HttpMethod.GET, path, offchainToken(), null).getStatusCode())
        .isEqualTo(HttpStatus.OK);
  }
}
