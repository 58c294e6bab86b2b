/*
 * Callback through which an implementer receives the selected StaffFavorite.
 */
package com.evnenix.ui.listener;

import com.evnenix.data.api.responses.StaffFavorite;

public interface StaffSelectedListener {
    void onStaffSelected(StaffFavorite selectedStaff);
}
