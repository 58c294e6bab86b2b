/*
 * Wraps one tracking id, which Gson reads from the JSON key trackingId.
 */
package com.evnenix.data.api.responses;

import com.google.gson.annotations.SerializedName;

public class TrackingResponse {
  @SerializedName("trackingId")
  public String id;
}
