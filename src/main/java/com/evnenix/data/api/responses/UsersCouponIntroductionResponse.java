/*
 * Holds campaign and share texts, an image URL, an introduction code and an availability flag.
 */
package com.evnenix.data.api.responses;

public class UsersCouponIntroductionResponse {
  public String campaignText;
  public String shareText;
  public String campaignAnnotation;
  public String imageUrl;
  public String introductionCode;
  public boolean isAvailable;
}
