/*
 * Holds the JSON body of the update-balance call: a contract address read from contract_address
 * and two amounts, ken and wol.
 */
package com.lantelor.eventhandling.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UpdateBalanceRequest {
    @JsonProperty("contract_address")
    private String contractAddress;
    /**
     * Boxed Doubles, so an absent amount is null rather than 0.0; the controller passes both on
     * unchecked.
     */
    private Double ken;
    private Double wol;

    public String getContractAddress() {
        return contractAddress;
    }

    public Double getKen() {
        return ken;
    }

    public Double getWol() {
        return wol;
    }

    @JsonProperty("contract_address")
    public void setContractAddress(final String contractAddress) {
        this.contractAddress = contractAddress;
    }

    public void setKen(final Double ken) {
        this.ken = ken;
    }

    public void setWol(final Double wol) {
        this.wol = wol;
    }
}
