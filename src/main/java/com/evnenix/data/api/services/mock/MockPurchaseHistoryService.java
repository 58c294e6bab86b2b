/*
 * Returns one fixed purchase record with two order lines, built eagerly and emitted via
 * Observable.just, so each subscriber receives the same list.
 */
package com.evnenix.data.api.services.mock;

import com.evnenix.data.api.responses.PurchaseHistory;
import com.evnenix.data.api.responses.PurchaseOrder;
import com.evnenix.data.api.services.PurchaseHistoryService;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MockPurchaseHistoryService implements PurchaseHistoryService {
    @Override
    public Observable<List<PurchaseHistory>> get() {
        List<PurchaseHistory> purchaseHistoryList = new ArrayList<>();
        PurchaseHistory purchaseHistory = new PurchaseHistory();
        purchaseHistory.amountTax = 8640;
        // The two orders at 4060 each sum to this 8120 amount.
        purchaseHistory.amount = 8120;
        purchaseHistory.point = 86;
        // paymentDetail and purchaseDay are preformatted display strings.
        purchaseHistory.paymentDetail = "ソフトバンク";
        purchaseHistory.purchaseDay = "2016/07/13 17:01";
        List<PurchaseOrder> purchaseOrderList = new ArrayList<>();
        PurchaseOrder purchaseOrder = new PurchaseOrder();
        purchaseOrder.id = 1L;
        purchaseOrder.itemColor = "ホワイト";
        purchaseOrder.itemName = "カットソー";
        purchaseOrder.itemSize = "XS";
        purchaseOrder.itemImageUrl = "https://images.example/itemimg/CC010/CC011411GD/01_001.jpg";
        purchaseOrder.purchasePrice = 4060;
        purchaseOrderList.add(purchaseOrder);
        // The same PurchaseOrder object is added twice, so both entries share id 1 and any change
        // to one shows in the other.
        purchaseOrderList.add(purchaseOrder);
        purchaseHistory.orders = purchaseOrderList;
        purchaseHistoryList.add(purchaseHistory);
        return Observable.just(purchaseHistoryList);
    }
}
