/*
 * Callback receiving the StyleItem and Sku of a clicked style item.
 */
package com.evnenix.ui.listener;

import com.evnenix.data.api.responses.Sku;
import com.evnenix.data.api.responses.StyleItem;

public interface OnStyleItemClickListener {
  void onStyleItemClick(StyleItem styleItem, Sku sku);
}
