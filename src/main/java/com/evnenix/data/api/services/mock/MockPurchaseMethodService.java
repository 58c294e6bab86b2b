/*
 * Builds fixed purchase options: one carrier, two stored cards and the last purchase. The response
 * is assembled on each get call and emitted via Observable.just.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.LastPurchase;
import com.evnenix.data.api.responses.PurchaseMethod;
import com.evnenix.data.api.responses.PurchaseMethodResponse;
import com.evnenix.data.api.services.PurchaseMethodService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class MockPurchaseMethodService implements PurchaseMethodService {

    @Override
    public Observable<PurchaseMethodResponse> get() {
        PurchaseMethodResponse response = new PurchaseMethodResponse();
        // Arrays.asList gives a fixed-size list, so adding carriers to it later throws
        // UnsupportedOperationException.
        response.carriers = Arrays.asList("SOFTBANK");

        List<PurchaseMethod> list = new ArrayList<>();
        // These two cards repeat the values MockPaymentCardService builds, but they are separate
        // objects, so editing one set leaves the other unchanged.
        PurchaseMethod paymentCard = new PurchaseMethod();
        paymentCard.planPaymentFlg = true;
        paymentCard.subCardId = 1L;
        paymentCard.cardNo = "************1234";
        paymentCard.limitYear = "2020";
        paymentCard.limitMonth = "02";
        list.add(paymentCard);

        PurchaseMethod paymentCard2 = new PurchaseMethod();
        paymentCard2.planPaymentFlg = false;
        paymentCard2.subCardId = 2L;
        paymentCard2.cardNo = "************5678";
        paymentCard2.limitYear = "2018";
        paymentCard2.limitMonth = "12";
        list.add(paymentCard2);

        response.cards = list;

        LastPurchase lastPurchase = new LastPurchase();
        lastPurchase.paymentType = "CARD";
        // The last purchase points at subCardId 1, the first card above, with carrierType null
        // alongside paymentType CARD.
        lastPurchase.subCardId = 1L;
        lastPurchase.carrierType = null;
        response.lastPurchase = lastPurchase;
        return Observable.just(response);
    }
}
