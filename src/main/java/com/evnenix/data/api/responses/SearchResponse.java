/*
 * Wraps a mixed search result list in which each Result may carry an item, a style or a staff
 * coordinate, alongside a dataType string. Each of the three getters scans resultList and collects
 * one kind into a new list, skipping entries where that field is null. Entries of each kind keep
 * their order from resultList.
 */
package com.evnenix.data.api.responses;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused", "WeakerAccess"})
public class SearchResponse {

    public static class Result {
        public String dataType;
        public StaffCoordDetail staffCoordInfo;
        public Style coordeInfo;
        public StyleItem itemInfo;
    }

    public List<Result> resultList;
    public long numFounds;

    // resultList must be non-null; a null list throws NullPointerException here and in the other
    // two getters.
    public List<StyleItem> getItems() {
        List<StyleItem> items = new ArrayList<>();
        for (Result result : resultList) {
            if (result.itemInfo != null) {
                items.add(result.itemInfo);
            }
        }
        return items;
    }

    public List<Style> getStyles() {
        List<Style> styles = new ArrayList<>();
        for (Result result : resultList) {
            if (result.coordeInfo != null) {
                styles.add(result.coordeInfo);
            }
        }
        return styles;
    }

    public List<StaffCoordDetail> getStaffCoordDetails() {
        List<StaffCoordDetail> styles = new ArrayList<>();
        for (Result result : resultList) {
            if (result.staffCoordInfo != null) {
                styles.add(result.staffCoordInfo);
            }
        }
        return styles;
    }
}
