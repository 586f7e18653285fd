/*
 * Serves the game operations from two maps: assets, filled once in the constructor and keyed by
 * asset id, and balances, keyed by contract address. Successful calls return the stored object as
 * data, and failures return status 400 with code -1 and a message.
 */
package com.lantelor.eventhandling.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lantelor.eventhandling.dto.GameAssetDTO;
import com.lantelor.eventhandling.dto.OffchainMessageResponse;
import com.lantelor.eventhandling.dto.UpdateAssetRequest;
import com.lantelor.eventhandling.dto.UpdateBalanceRequest;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.core.io.ClassPathResource;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;

/**
 * The game's side, kept in memory in place of the game's store: the asset list is read once from
 * assets.json, and balances and asset changes last only as long as the process.
 */
@Service
public class OffchainEventHandling implements IOffchainEventHandling {
  /**
   * Keeps the file's order; a duplicate asset id replaces the earlier entry but keeps its first
   * position. No key is added or removed after the constructor, and only the assets' properties
   * change later.
   */
  private final Map<Integer, GameAssetDTO> assets = new LinkedHashMap<>();
  private final Map<String, UpdateBalanceRequest> balances = new ConcurrentHashMap<>();

  public OffchainEventHandling(final ObjectMapper objectMapper) throws IOException {
    // A missing or unreadable assets.json makes the constructor throw, so the bean is not created
    // and the application fails to start.
    try (InputStream in = new ClassPathResource("assets.json").getInputStream()) {
      for (GameAssetDTO asset : objectMapper.readValue(in,
          new TypeReference<List<GameAssetDTO>>() {})) {
        assets.put(asset.getAssetId(), asset);
      }
    }
  }

  @Override
  public ResponseEntity<OffchainMessageResponse> updateBalance(
      final UpdateBalanceRequest updateBalanceReq) {
    // A null address also counts as blank, so the concurrent map never receives a null key, which
    // it would refuse.
    if (StringUtils.isBlank(updateBalanceReq.getContractAddress())) {
      return badRequest("Contract address is required");
    }
    // The whole request is stored, and a later update for the same address replaces it.
    balances.put(updateBalanceReq.getContractAddress(), updateBalanceReq);
    return ok(updateBalanceReq);
  }

  /**
   * Synchronized so that updates run one at a time. Without it, two updates to the same asset
   * could each copy the old properties, and the last setProperties would drop the other update's
   * keys.
   */
  @Override
  public synchronized ResponseEntity<OffchainMessageResponse> updateAsset(
      final UpdateAssetRequest updateAssetReq) {
    GameAssetDTO asset = assets.get(updateAssetReq.getAssetId());
    if (asset == null) {
      return badRequest("Asset not found");
    }
    // a new map, so that a response being written meanwhile keeps a whole one
    Map<String, Object> properties = new LinkedHashMap<>(asset.getProperties());
    // Keys already present keep their place in the copy. All four keys are written even when the
    // request left one null.
    properties.put("contract_address", updateAssetReq.getContractAddress());
    properties.put("asset_token_id", updateAssetReq.getAssetTokenId());
    properties.put("status", updateAssetReq.getStatus());
    properties.put("tx_hash", updateAssetReq.getTxHash());
    asset.setProperties(properties);
    return ok(asset);
  }

  @Override
  public ResponseEntity<OffchainMessageResponse> getAsset(final List<Integer> assetIds) {
    // Keeps the order of the request, drops unknown ids and keeps duplicates, so [3, 99, 3]
    // returns asset 3 twice.
    return ok(assetIds.stream().map(assets::get).filter(Objects::nonNull)
        .collect(Collectors.toList()));
  }

  private static ResponseEntity<OffchainMessageResponse> ok(final Object data) {
    OffchainMessageResponse body = new OffchainMessageResponse();
    body.setData(data);
    return ResponseEntity.ok(body);
  }

  private static ResponseEntity<OffchainMessageResponse> badRequest(final String msg) {
    OffchainMessageResponse body = new OffchainMessageResponse();
    body.setCode(-1);
    body.setMsg(msg);
    return ResponseEntity.status(HttpStatus.BAD_REQUEST).body(body);
  }
}
