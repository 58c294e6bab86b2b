/*
 * Supplies a Master record for MasterService in which each list field is a new empty ArrayList and
 * addressLimit is the string "3". The record is emitted once via Observable.just.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.Master;
import com.evnenix.data.api.services.MasterService;

import java.util.ArrayList;

import rx.Observable;

public class MockMasterService implements MasterService {

    @Override
    public Observable<Master> get() {
        Master mock = new Master();
        mock.prefs = new ArrayList<>();
        mock.agreements = new ArrayList<>();
        mock.cancelReasons = new ArrayList<>();
        mock.cardCompanies = new ArrayList<>();
        mock.mailMagazines = new ArrayList<>();
        mock.agreements = new ArrayList<>();
        mock.genders = new ArrayList<>();
        mock.returnWays = new ArrayList<>();
        // addressLimit is a String, not a number, so callers that compare it must parse it first.
        mock.addressLimit = "3";
        return Observable.just(mock);
    }

}
