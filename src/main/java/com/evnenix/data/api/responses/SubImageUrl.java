/*
 * Holds one image URL with a model height kept as text.
 */
package com.evnenix.data.api.responses;

public class SubImageUrl {
  /**
   * 画像URL
   */
  public String imageUrl;

  /**
   * モデルの身長
   */
  public String modelHeight;


}
