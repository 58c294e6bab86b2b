/*
 * Callback through which an implementer receives a clicked RentalItem.
 */
package com.evnenix.ui.listener;

import com.evnenix.data.api.responses.RentalItem;

public interface OnRentalItemClickListener {
  void onRentalItemClick(RentalItem rentalItem);
}
