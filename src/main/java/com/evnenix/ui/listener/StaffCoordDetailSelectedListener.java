/*
 * Callback through which an implementer receives a selected StaffCoordDetail.
 */
package com.evnenix.ui.listener;

import com.evnenix.data.api.responses.StaffCoordDetail;

public interface StaffCoordDetailSelectedListener {
    void onStaffCoordDetailSelected(StaffCoordDetail coord);
}
