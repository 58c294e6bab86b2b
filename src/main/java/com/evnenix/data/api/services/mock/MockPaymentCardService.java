/*
 * Supplies a fixed pair of stored payment cards without a server. get builds the list eagerly and
 * wraps it with Observable.just, so every subscriber receives the same list instance.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.PurchaseMethod;
import com.evnenix.data.api.services.PaymentCardService;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MockPaymentCardService implements PaymentCardService {
    @Override
    public Observable<List<PurchaseMethod>> get() {
        List<PurchaseMethod> list = new ArrayList<>();
        // Only the first card has planPaymentFlg set, so a caller looking for the plan-payment
        // card finds subCardId 1.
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
        return Observable.just(list);
    }
}
