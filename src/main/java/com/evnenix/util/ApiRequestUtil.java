/*
 * Collects the id of each RentalItem into a new list of Long, keeping list order and duplicates.
 */
package com.evnenix.util;

import com.evnenix.data.api.responses.RentalItem;

import java.util.ArrayList;
import java.util.List;

public class ApiRequestUtil {
    public static List<Long> extractRentalItemIds(List<RentalItem> list) {
        final List<Long> ids = new ArrayList<>();
        for (final RentalItem i : list) {
            ids.add((long) i.id);
        }
        return ids;
    }
}
