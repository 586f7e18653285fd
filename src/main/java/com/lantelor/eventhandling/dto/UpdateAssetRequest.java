/*
 * Holds the JSON body of the update-asset call. Snake_case keys contract_address, asset_id,
 * asset_token_id and tx_hash map onto the fields, while status keeps its Java name.
 */
package com.lantelor.eventhandling.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UpdateAssetRequest {
    @JsonProperty("contract_address")
    private String contractAddress;
    @JsonProperty("asset_id")
    private Integer assetId;
    @JsonProperty("asset_token_id")
    private Long assetTokenId;
    private String status;
    /**
     * Read from tx_hash; passed to the service without any format check.
     */
    @JsonProperty("tx_hash")
    private String txHash;

    public String getContractAddress() {
        return contractAddress;
    }

    public Integer getAssetId() {
        return assetId;
    }

    public Long getAssetTokenId() {
        return assetTokenId;
    }

    public String getStatus() {
        return status;
    }

    public String getTxHash() {
        return txHash;
    }

    @JsonProperty("contract_address")
    public void setContractAddress(final String contractAddress) {
        this.contractAddress = contractAddress;
    }

    @JsonProperty("asset_id")
    public void setAssetId(final Integer assetId) {
        this.assetId = assetId;
    }

    @JsonProperty("asset_token_id")
    public void setAssetTokenId(final Long assetTokenId) {
        this.assetTokenId = assetTokenId;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    @JsonProperty("tx_hash")
    public void setTxHash(final String txHash) {
        this.txHash = txHash;
    }
}
