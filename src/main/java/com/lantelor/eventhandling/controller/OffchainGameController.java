package com.lantelor.eventhandling.controller;

import com.lantelor.eventhandling.dto.OffchainMessageResponse;
import com.lantelor.eventhandling.dto.UpdateAssetRequest;
import com.lantelor.eventhandling.dto.UpdateBalanceRequest;
import com.lantelor.eventhandling.service.IOffchainEventHandling;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.responses.ApiResponse;
import io.swagger.v3.oas.annotations.responses.ApiResponses;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/shared/offchain/game")
public class OffchainGameController {

  /**
   * The service builds the whole response, status included, for every request that passes the
   * checks in this class.
   */
  @Autowired
  private IOffchainEventHandling blockchainEventHandling;

  @Operation(summary = "Update balance",
      security = @SecurityRequirement(name = "bearer-key"))
  @ApiResponses({@ApiResponse(responseCode = "401", description = "Unauthentication",
      content = @Content),
      @ApiResponse(responseCode = "400", description = "Bad request",
          content = @Content)})
  @PostMapping(path = "/update-balance",
      produces = "application/json; charset=UTF-8")
  public ResponseEntity<OffchainMessageResponse> updateBalance(
      @RequestBody UpdateBalanceRequest updateBalanceReq) {
    // No field is validated here, unlike the asset endpoints, so a missing contract address or
    // null amount reaches the service as is.
    return blockchainEventHandling.updateBalance(updateBalanceReq);
  }

  @Operation(summary = "Update asset", security = @SecurityRequirement(name = "bearer-key"))
  @ApiResponses({@ApiResponse(responseCode = "401", description = "Unauthentication",
      content = @Content),
      @ApiResponse(responseCode = "400", description = "Bad request",
          content = @Content)})
  @PostMapping(path = "/update-asset",
      produces = "application/json; charset=UTF-8")
  public ResponseEntity<OffchainMessageResponse> updateAsset(
      @RequestBody UpdateAssetRequest updateAssetReq) {
    // isBlank treats null, empty and whitespace-only addresses alike, so an address of " " is
    // rejected with 400 before the service is called.
    if (StringUtils.isBlank(updateAssetReq.getContractAddress())) {
      OffchainMessageResponse body = new OffchainMessageResponse();
      body.setCode(-1);
      body.setMsg("Contract address is required");
      return ResponseEntity.status(HttpStatus.BAD_REQUEST).body(body);
    }

    // The null check comes first so the unboxing comparison cannot throw. Zero is accepted as an
    // id; only null or negative values such as -1 return 400.
    if ((updateAssetReq.getAssetId() == null) || (updateAssetReq.getAssetId() < 0)) {
      OffchainMessageResponse body = new OffchainMessageResponse();
      body.setCode(-1);
      body.setMsg("Asset id is required");
      return ResponseEntity.status(HttpStatus.BAD_REQUEST).body(body);
    }

    return blockchainEventHandling.updateAsset(updateAssetReq);
  }

  @Operation(summary = "Get asset", security = @SecurityRequirement(name = "bearer-key"))
  @ApiResponses({@ApiResponse(responseCode = "401", description = "Unauthentication",
      content = @Content),
      @ApiResponse(responseCode = "400", description = "Bad request",
          content = @Content)})
  @GetMapping(path = "/asset/{ids}",
      produces = "application/json; charset=UTF-8")
  public ResponseEntity<OffchainMessageResponse> getAsset(@PathVariable("ids") List<Integer> assetIds) {
    // Spring turns a path like /asset/1,2,3 into the list [1, 2, 3]; this guards the case where
    // conversion yields no elements.
    if(assetIds.isEmpty()) {
      OffchainMessageResponse body = new OffchainMessageResponse();
      body.setCode(-1);
      body.setMsg("Asset id is required");
      return ResponseEntity.status(HttpStatus.BAD_REQUEST).body(body);
    }

    // The service receives the ids in path order, duplicates included, since nothing here sorts or
    // deduplicates them.
    return blockchainEventHandling.getAsset(assetIds);
  }
}
