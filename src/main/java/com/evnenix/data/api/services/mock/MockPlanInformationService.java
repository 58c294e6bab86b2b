/*
 * Returns one fixed plan summary with memberType PAY, card payment and contractState CONTRACTED.
 * The summary is created when get is called and emitted through Observable.just.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.PlanResponse;
import com.evnenix.data.api.services.PlanInformationService;

import rx.Observable;

public class MockPlanInformationService implements PlanInformationService {

    @Override
    public Observable<PlanResponse> get() {
        PlanResponse response = new PlanResponse();
        response.memberType = "PAY";
        response.paymentType = "CARD";
        response.contractState = "CONTRACTED";
        response.paymentUpdate = true;
        response.firstMonthFreeFlg = false;
        // From here on the fields are display-ready Japanese strings with units and percent signs
        // embedded, so callers show them as text rather than compute with them.
        response.status = "有料会員";
        response.nextPaidPlanUpgradeDate = "2017年8月4日";
        response.currentPlan = "ベーシックプラン";
        response.futurePlan = "プレミアムプラン";
        response.discountPiriodMonths = "６ヶ月";
        response.amount = "5800円";
        response.discountAmount = "";
        response.nextDiscountAmount = "500円割引";
        response.discountRate = "5%OFF";
        response.nextDiscountRate = "10%OFF";
        response.purchaseMessage = "●会員特典「購入5%OFF」";
        return Observable.just(response);
    }
}
