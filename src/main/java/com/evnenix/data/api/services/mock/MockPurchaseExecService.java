/*
 * Simulates a purchase that is not completed in-app and is handed to an external payment page.
 * Only amount and point are used, copied as strings into the takeover parameters, and every other
 * argument is ignored.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.TransitionResponse;
import com.evnenix.data.api.services.PurchaseExecService;

import java.util.HashMap;
import java.util.List;

import retrofit.http.Field;
import retrofit.http.Header;

import rx.Observable;

public class MockPurchaseExecService implements PurchaseExecService {

    @Override
    public Observable<TransitionResponse> get(
            @Header("Csrf-Token") String csrf,
            @Field("register") boolean register,
            @Field("paymentType") String paymentType,
            @Field("ids") List<Long> ids,
            @Field("amount") Integer amount,
            @Field("amountTax") Integer amountTax,
            @Field("point") Integer point,
            @Field("subCardId") Long carId,
            @Field("carrierType") String carrierType
    ) {
        TransitionResponse response = new TransitionResponse();
        response.tranComplete = false;
        response.tranTakeOver.startUrl = "http://www.payment-site.example/";
        response.tranTakeOver.params = new HashMap<>();
        // amount and point must be non-null, because calling toString on a null Integer throws
        // NullPointerException before any Observable is returned.
        response.tranTakeOver.params.put("amount", amount.toString());
        response.tranTakeOver.params.put("point", point.toString());
        return Observable.just(response);
    }
}
