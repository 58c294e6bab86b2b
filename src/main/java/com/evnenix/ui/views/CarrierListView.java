/*
 * A RadioGroup that holds carrier rows and credit rows and keeps at most one of them checked by
 * hand. addCarriers and addCredits create a row for each list entry. Each row gets a click handler
 * that first unchecks every other row, then calls the caller's listener with the row, and it
 * starts with the current checked flag. The query methods scan the children and test the two row
 * types. setCheckCarrier and setCheckCredit pick rows by code or card id and uncheck the rest.
 * RadioGroup's own exclusivity covers only direct RadioButton children, so it does not apply to
 * these wrapper rows.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import com.evnenix.data.api.responses.PurchaseMethod;
import com.evnenix.data.db.model.CarrierType;

import java.util.List;

import rx.Observable;

public class CarrierListView extends RadioGroup {
    /**
     * Applied to each newly added row; it changes only through setChecked.
     */
    private boolean checked;

    public CarrierListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The row, not the tapped radio, is passed on, so the caller can read its carrier.
     */
    private void onCarrierClicked(CarrierItemView carrierView, OnClickListener onCarrierClickListener, View view) {
        setUnCheckOtherView(carrierView);
        onCarrierClickListener.onClick(carrierView);
    }

    private void addCarrier(OnClickListener onCarrierClickListener, CarrierType carrierType) {
        CarrierItemView carrierView = new CarrierItemView(getContext());
        carrierView.bind(carrierType, view -> onCarrierClicked(carrierView, onCarrierClickListener, view));
        // Every row added while the flag is true starts checked.
        carrierView.setChecked(checked);
        addView(carrierView);
    }

    private void onCreditClicked(CreditItemView creditView, OnClickListener onCreditClickListener, View view) {
        setUnCheckOtherView(creditView);
        onCreditClickListener.onClick(creditView);
    }

    private void addCredit(OnClickListener onCreditClickListener, PurchaseMethod purchase) {
        CreditItemView creditView = new CreditItemView(getContext());
        creditView.bind(purchase, view -> onCreditClicked(creditView, onCreditClickListener, view));
        creditView.setChecked(checked);
        addView(creditView);
    }

    /**
     * Returns true at the first checked row of either type; returns false when there are no
     * children or none is checked.
     */
    public boolean hasCheckedItem() {

        for(int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof CarrierItemView) {
                CarrierItemView carrierView = (CarrierItemView) view;
                if(carrierView.isChecked()) return true;
            } else if (view instanceof CreditItemView) {
                CreditItemView creditView = (CreditItemView) view;
                if (creditView.isChecked()) return true;
            }
        }

        return false;
    }

    /**
     * Only carrier rows are examined. The result is null when no carrier row is checked, even if a
     * credit row is.
     */
    public CarrierType getCheckedCarrier() {
        for(int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof CarrierItemView) {
                CarrierItemView carrierView = (CarrierItemView) view;
                if (carrierView.isChecked()) return carrierView.getCarrier();
            }
        }

        return null;
    }

    /**
     * Observable.from emits the list in order on the calling thread, since no scheduler is given,
     * so rows are added synchronously. An error is handed to the logging action rather than thrown
     * to the caller.
     */
    public void addCarriers(List<CarrierType> carrierList, OnClickListener onCarrierClickListener) {
        Observable.from(carrierList)
                .subscribe(carrier -> addCarrier(onCarrierClickListener, carrier),
                        throwable -> logCarrierError(throwable));
    }

    public void addCredits(List<PurchaseMethod> creditList, OnClickListener onCreditClickListener) {
        Observable.from(creditList)
                .subscribe(purchase -> addCredit(onCreditClickListener, purchase),
                        throwable -> logCreditError(throwable));
    }

    public void setCheckCarrier(String carrierCode) {
        for(int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof CarrierItemView) {
                CarrierItemView carrierView = (CarrierItemView) view;
                // Uses equals on the row's code, so a null carrierCode matches no carrier row.
                // Every credit row is unchecked.
                boolean check = carrierView.getCarrier().code.equals(carrierCode);
                carrierView.setChecked(check);
            } else if (view instanceof CreditItemView) {
                CreditItemView creditView = (CreditItemView) view;
                creditView.setChecked(false);
            }
        }
    }

    public void setCheckCredit(Long subCardId) {
        for(int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof CreditItemView) {
                CreditItemView creditView = (CreditItemView) view;
                PurchaseMethod purchase = creditView.getPurchase();
                // Two null ids count as a match; otherwise the ids must be equal. Example:
                // subCardId 5L checks the row whose purchase has subCardId 5L, and null checks
                // rows whose purchase has no subCardId.
                boolean check = purchase.subCardId == null && subCardId == null || purchase.subCardId != null && purchase.subCardId.equals(subCardId);
                creditView.setChecked(check);
            } else if (view instanceof CarrierItemView) {
                CarrierItemView carrierView = (CarrierItemView) view;
                carrierView.setChecked(false);
            }
        }
    }

    /**
     * Stores the flag for rows added later, and applies it only to rows already checked. false
     * unchecks them, and true leaves every row as it is.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        for(int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof CarrierItemView) {
                CarrierItemView carrierView = (CarrierItemView) view;
                if(carrierView.isChecked()) carrierView.setChecked(checked);
            } else if (view instanceof CreditItemView) {
                CreditItemView creditView = (CreditItemView) view;
                if (creditView.isChecked()) creditView.setChecked(checked);
            }
        }
    }

    /**
     * Unchecks every carrier or credit row except target; children of other types are skipped.
     */
    public void setUnCheckOtherView(View target){
        for(int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view != target) {
                if (view instanceof CarrierItemView) {
                    CarrierItemView carrierView = (CarrierItemView) view;
                    carrierView.setChecked(false);
                } else if (view instanceof CreditItemView) {
                    CreditItemView creditView = (CreditItemView) view;
                    creditView.setChecked(false);
                }
            }
        }
    }

    private static void logCarrierError(Throwable throwable) {
        Log.e("CarrierListView", "Failed to add carrier", throwable);
    }
    private static void logCreditError(Throwable throwable) {
        Log.e("CarrierListView", "Failed to add credit card", throwable);
    }
}
