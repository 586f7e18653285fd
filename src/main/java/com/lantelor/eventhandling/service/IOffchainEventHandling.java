/*
 * Declares the three game operations: balance update, asset update and asset lookup. Each answers
 * with a ResponseEntity whose body is the OffchainMessageResponse envelope.
 */
package com.lantelor.eventhandling.service;

import com.lantelor.eventhandling.dto.OffchainMessageResponse;
import com.lantelor.eventhandling.dto.UpdateAssetRequest;
import com.lantelor.eventhandling.dto.UpdateBalanceRequest;

import java.util.List;

import org.springframework.http.ResponseEntity;

public interface IOffchainEventHandling {

  ResponseEntity<OffchainMessageResponse> updateBalance(UpdateBalanceRequest updateBalanceReq);

  ResponseEntity<OffchainMessageResponse> updateAsset(UpdateAssetRequest updateAssetReq);

  ResponseEntity<OffchainMessageResponse> getAsset(List<Integer> assetIds);
}
