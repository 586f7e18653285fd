/*
 * Carries one game asset's id, name, description, category and free-form property map. Jackson
 * maps the id to the JSON name asset_id and the other fields to their Java names.
 */
package com.lantelor.eventhandling.dto;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

public class GameAssetDTO {
  @JsonProperty("asset_id")
  private int assetId;
  private String name;
  private String desc;
  private String cat;
  /**
   * Values are typed as Object, so any JSON value type, nested maps and lists included, can appear
   * here.
   */
  private Map<String, Object> properties;

  @JsonProperty("asset_id")
  public void setAssetId(final int assetId) {
    this.assetId = assetId;
  }

  public void setName(final String name) {
    this.name = name;
  }

  public void setDesc(final String desc) {
    this.desc = desc;
  }

  public void setCat(final String cat) {
    this.cat = cat;
  }

  public void setProperties(final Map<String, Object> properties) {
    this.properties = properties;
  }

  public int getAssetId() {
    return assetId;
  }

  public String getName() {
    return name;
  }

  public String getDesc() {
    return desc;
  }

  public String getCat() {
    return cat;
  }

  public Map<String, Object> getProperties() {
    return properties;
  }
}
