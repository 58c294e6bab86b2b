/*
 * Holds one return's id, status text, denpyoNo, request date, return way, items and a
 * delivery-status link.
 */
package com.evnenix.data.api.responses;

import java.util.ArrayList;

public class YamatoStatusesResponse {
  public int returnId;
  public String yamatoReturnStatus;
  public String denpyoNo;
  public CodeName returnRequestDate;
  public String returnWay;
  public ArrayList<ReturnItem> items;
  public String deliveryStatusCheckUrl;
}
