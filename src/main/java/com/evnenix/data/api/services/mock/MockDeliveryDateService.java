/*
 * Supplies canned delivery options for DeliveryDateService. get puts two independent five-entry
 * CodeName lists into a Delivery: one holds day labels and the other holds hour ranges.
 * Observable.just then emits the Delivery once.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.CodeName;
import com.evnenix.data.api.responses.Delivery;
import com.evnenix.data.api.services.DeliveryDateService;

import java.util.ArrayList;

import rx.Observable;

public class MockDeliveryDateService implements DeliveryDateService {

    private ArrayList<CodeName> getDummyDate() {
        ArrayList<CodeName> result = new ArrayList<>();
        for(int i = 0; i < 5; i++) {
            CodeName date = new CodeName();
            // Codes run from code_0 to code_4 in both lists, so a code is unique only within its
            // own list and not across dates and times.
            date.code = "code_" + i;
            date.name = "7月" + (i + 1) + "日";
            result.add(date);
        }
        return result;
    }

    private ArrayList<CodeName> getDummyTime() {
        ArrayList<CodeName> result = new ArrayList<>();
        for(int i = 0; i < 5; i++) {
            CodeName time = new CodeName();
            time.code = "code_" + i;
            // For example, i = 4 gives the label 4〜5時.
            time.name = i + "〜" + (i + 1) + "時";
            result.add(time);
        }
        return result;
    }

    @Override
    public Observable<Delivery> get() {
        Delivery response = new Delivery();
        response.dates = getDummyDate();
        response.times = getDummyTime();

        return Observable.just(response);
    }

}
