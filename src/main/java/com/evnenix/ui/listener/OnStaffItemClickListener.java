/*
 * Callback receiving a clicked StaffItem together with its StaffItemDetail.
 */
package com.evnenix.ui.listener;

import com.evnenix.data.api.responses.StaffItem;
import com.evnenix.data.api.responses.StaffItemDetail;

public interface OnStaffItemClickListener {
  void onStaffItemClick(StaffItem staffItem, StaffItemDetail staffItemDetail);
}
