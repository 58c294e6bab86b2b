/*
 * Callback receiving a StyleItem and Sku for a restock push click.
 */
package com.evnenix.ui.listener;

import com.evnenix.data.api.responses.Sku;
import com.evnenix.data.api.responses.StyleItem;

public interface OnRestockPushClickListener {
  void onRestockPushClick(StyleItem styleItem, Sku sku);
}
