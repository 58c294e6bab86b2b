/*
 * Holds denpyoNo, the return code's password, receipt number and image data, the return way,
 * pickup details and returned items.
 */
package com.evnenix.data.api.responses;

import java.util.List;

public class YamatoCodeResponse {

  public String denpyoNo;
  public String returnCodePassword;
  public String returnCodeReceiptNo;
  public String returnCodeImageData;
  public String returnWay;

  public PickupInfo pickUpInfo;

  public List<ReturnItem> items;
}
