/*
 * Holds one page of styles plus optional header content, and tells callers which header parts are
 * present.
 */
package com.evnenix.data.api.responses;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StyleListResponse {
  public Boolean endflg;
  public List<String> messages;
  /**
   * Filled by Gson from the JSON key coords.
   */
  @SerializedName("coords") public List<Style> styles;
  public List<String> tags;
  public String bannerImageUrl;
  public String bannerLinkedUrl;

  public String getMessage() {
    // Expects a non-null, non-empty list: each message gets a trailing newline and the last one is
    // cut, so messages a and b give a, a line break, then b.
    StringBuilder builder = new StringBuilder();
    for (String message : messages){
      builder.append(message);
      builder.append("\n");
    }
    // drop the trailing line break
    return builder.substring(0, builder.length() - 1);
  }

  public boolean hasUrl() {
    return !TextUtils.isEmpty(bannerLinkedUrl);
  }

  public boolean hasBanner() {
    return !TextUtils.isEmpty(bannerImageUrl);
  }

  public boolean hasMessage() {
    return messages != null && !messages.isEmpty();
  }

  public boolean hasTags() {
    return tags != null && !tags.isEmpty();
  }

  public boolean showHeader(){
    // True if tags, a banner image or messages are present; a linked URL alone does not count.
    return hasTags() || hasBanner() || hasMessage();
  }

}
