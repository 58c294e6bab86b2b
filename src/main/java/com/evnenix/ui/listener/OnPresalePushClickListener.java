/*
 * Callback receiving a StyleItem and Sku for a presale push click.
 */
package com.evnenix.ui.listener;

import com.evnenix.data.api.responses.Sku;
import com.evnenix.data.api.responses.StyleItem;

public interface OnPresalePushClickListener {
  void onPresalePushClick(StyleItem style, Sku sku);
}
