/*
 * Supplies search filter masters with every list empty but non-null, so callers can iterate tags,
 * brands, categories and colors without null checks while finding no entries.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.SearchMaster;
import com.evnenix.data.api.services.SearchMasterService;

import java.util.ArrayList;

import rx.Observable;

public class MockSearchMasterService implements SearchMasterService {

    @Override
    public Observable<SearchMaster> get() {
        SearchMaster masters = new SearchMaster();
        masters.tags = new ArrayList<>();
        masters.priorityTags = new ArrayList<>();
        masters.brands = new ArrayList<>();
        masters.categories = new ArrayList<>();
        masters.colors = new ArrayList<>();
        return Observable.just(masters);
    }
}
