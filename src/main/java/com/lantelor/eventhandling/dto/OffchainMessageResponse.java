/*
 * Response envelope for every game endpoint: code stays 0 unless set, msg explains a failure, and
 * data holds the payload the call returns.
 */
package com.lantelor.eventhandling.dto;

public class OffchainMessageResponse {
  private int code;
  private String msg;
  private Object data;

  public void setCode(final int code) {
    this.code = code;
  }

  public void setMsg(final String msg) {
    this.msg = msg;
  }

  public void setData(final Object data) {
    this.data = data;
  }

  public int getCode() {
    return code;
  }

  public String getMsg() {
    return msg;
  }

  public Object getData() {
    return data;
  }
}
