/*
 * Drives the game endpoints over HTTP with the offchain token and checks the response envelope.
 * Success answers carry code 0 and the stored object in data; failures carry code -1 and a
 * message. The service keeps its state in memory for the life of the application context, so an
 * asset changed in one test stays changed for later tests that share that context.
 */
package com.lantelor.eventhandling;

import static com.lantelor.eventhandling.EventHandlingApplicationTests.GAME;
import static com.lantelor.eventhandling.EventHandlingApplicationTests.call;
import static com.lantelor.eventhandling.EventHandlingApplicationTests.offchainToken;
import static org.assertj.core.api.Assertions.assertThat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class OffchainGameControllerTests {
  @Autowired
  TestRestTemplate rest;

  /**
   * Every call made through these helpers carries the offchain token, so these tests exercise the
   * handlers rather than sign-in.
   */
  ResponseEntity<Map> post(final String path, final Map<String, ?> body) {
    return call(rest, HttpMethod.POST, GAME + path, offchainToken(), body);
  }

  ResponseEntity<Map> get(final String path) {
    return call(rest, HttpMethod.GET, GAME + path, offchainToken(), null);
  }

  @Test
  void updatesBalance() {
    ResponseEntity<Map> response =
        post("/update-balance", Map.of("contract_address", "0xabc", "ken", 12.5, "wol", 3));
    assertThat(response.getStatusCode()).isEqualTo(HttpStatus.OK);
    // The wol value sent as 3 comes back as 3.0, a Double, and the map comparison tells Double 3.0
    // apart from Integer 3, so the expected map must say 3.0.
    assertThat(response.getBody()).containsEntry("code", 0)
        .containsEntry("data", Map.of("contract_address", "0xabc", "ken", 12.5, "wol", 3.0));
  }

  @Test
  void updatedAssetShowsOnGet() {
    Map<String, Object> change =
        Map.of("contract_address", "0xabc", "asset_token_id", 77, "status", "minted",
            "tx_hash", "0xdead");
    Map<String, Object> request = new HashMap<>(change);
    // asset_id is added separately so that change holds only the four properties later expected on
    // the asset.
    request.put("asset_id", 3);
    assertThat(post("/update-asset", request).getStatusCode()).isEqualTo(HttpStatus.OK);

    List<Map<String, Object>> assets =
        (List<Map<String, Object>>) get("/asset/3").getBody().get("data");
    // containsAllEntriesOf lets the asset keep its other properties; only the four written values
    // must match.
    assertThat(assets).singleElement().satisfies(asset ->
        assertThat((Map<String, Object>) asset.get("properties")).containsAllEntriesOf(change));
  }

  @Test
  void getsOnlyKnownAssets() {
    List<Map<String, Object>> assets =
        (List<Map<String, Object>>) get("/asset/1,99,").getBody().get("data");
    assertThat(assets).extracting(asset -> asset.get("asset_id")).containsExactly(1);
  }

  @Test
  void rejectsBadUpdates() {
    // A contract address of a single space counts as blank. These first two checks look only at
    // the body, not at the status.
    assertThat(post("/update-balance", Map.of("contract_address", " ", "ken", 1)).getBody())
        .containsEntry("code", -1).containsEntry("msg", "Contract address is required");
    assertThat(post("/update-asset", Map.of("contract_address", "", "asset_id", 1)).getBody())
        .containsEntry("code", -1).containsEntry("msg", "Contract address is required");
    ResponseEntity<Map> unknown =
        post("/update-asset", Map.of("contract_address", "0xabc", "asset_id", 99));
    assertThat(unknown.getStatusCode()).isEqualTo(HttpStatus.BAD_REQUEST);
    assertThat(unknown.getBody()).containsEntry("code", -1).containsEntry("msg", "Asset not found");
  }
}
