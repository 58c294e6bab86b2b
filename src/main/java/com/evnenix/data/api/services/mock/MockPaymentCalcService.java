/*
 * Computes a taxed total and points for PaymentCalcService from a comma-separated list of integer
 * amounts. The amounts are summed, multiplied by 1.08 and truncated, and the points are the taxed
 * total divided by 100.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.PaymentCalcResponse;
import com.evnenix.data.api.services.PaymentCalcService;

import retrofit.http.Query;

import rx.Observable;

public class MockPaymentCalcService implements PaymentCalcService {

    @Override
    public Observable<PaymentCalcResponse> get(@Query("amount") String amount, @Query("discountRate") int discountRate) {
        // A null amount, or any piece that Integer.parseInt rejects, such as one with spaces,
        // throws here before any Observable is returned.
        String[] prices = amount.split(",");
        int totalPrice = 0;
        for(String price : prices) {
            totalPrice += Integer.parseInt(price);
        }
        PaymentCalcResponse response = new PaymentCalcResponse();
        // Worked example: "1000,500" sums to 1500, and 1500 × 1.08 truncates to 1620. Points are
        // then 1620 / 100 = 16 under integer division. discountRate does not enter the
        // calculation.
        response.amountTax = (int)(totalPrice * 1.08);
        response.point = response.amountTax / 100;
        return Observable.just(response);
    }

}
