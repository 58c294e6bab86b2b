/*
 * Returns one fixed card-payment record, built eagerly and emitted through Observable.just, so
 * every subscriber shares the same Payment instance.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.Payment;
import com.evnenix.data.api.services.PaymentInfoService;

import rx.Observable;

public class MockPaymentInfoService implements PaymentInfoService {
    @Override
    public Observable<Payment> get() {
        Payment payment = new Payment();
        payment.paymentType = "CARD";
        payment.cardNo = "*************111";
        payment.limitMonth = "01";
        payment.limitYear = "2019";
        // The join and upgrade dates are display-ready strings, and nothing here parses them.
        payment.paidPlanJoinDate = "2015年7月7日";
        payment.nextPaidPlanUpgradeDate = "2015年8月7日";
        payment.canceled = 0;
        return Observable.just(payment);
    }
}
