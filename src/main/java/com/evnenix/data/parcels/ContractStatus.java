/*
 * Holds a contract's current state: the active and reserved plan, payment details, contract
 * identifiers, a status message and flags that decide whether the cancel, plan-change and extend
 * buttons are shown. Values are filled through setters and carried between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order, and CREATOR
 * is what the framework calls to rebuild an instance. Plans travel as enum ordinals, with -1 for
 * null, so the order of the PlanType constants is part of the parcel format.
 */
package com.evnenix.data.parcels;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnenix.data.type.PlanType;

public class ContractStatus implements Parcelable {
    public static final String TAG = ContractStatus.class.getSimpleName();

    // 契約中プラン
    private PlanType plan;
    // 契約中・ステータス
    private PaymentStatus paymentStatus;
    // 契約中コード
    private String contractCode;
    // 契約中・番号
    private String contractNumber;
    // 契約中・ステータス：メッセージ
    private String note;
    // 契約中・ステータス：契約解除ボタンの表示可否
    private boolean cancelable;
    // 契約中・ステータス：プラン変更ボタンの表示可否(true:可、false:不可)
    private boolean updatable;
    // 契約中・ステータス：延長ボタンの表示可否(true:可、false:不可)
    private boolean extendable;
    /**
     * Set through setHasDeposit and carried in the parcel as the first of the six flag bytes.
     */
    private boolean hasDeposit;
    // 契約中・ステータス：予約済みプラン
    private PlanType pendingPlan;
    /**
     * Like subscription39Flg below, this has a setter but no getter in this class; the two travel
     * as the last two flag bytes.
     */
    private boolean firstMonthFreeFlg;
    private boolean subscription39Flg;

    public void setFirstMonthFreeFlg(boolean firstMonthFreeFlg) {
        this.firstMonthFreeFlg = firstMonthFreeFlg;
    }

    public void setSubscription39Flg(boolean subscription39Flg) {
        this.subscription39Flg = subscription39Flg;
    }

    public PlanType getPendingPlan() {
        return pendingPlan;
    }

    public void setPendingPlan(PlanType pendingPlan) {
        this.pendingPlan = pendingPlan;
    }

    public String getContractCode() {
        return contractCode;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setPaymentStatus(PaymentStatus paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPlan(PlanType plan) {
        this.plan = plan;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setHasDeposit(boolean hasDeposit) {
        this.hasDeposit = hasDeposit;
    }

    public boolean isExtendable() {
        return extendable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setUpdatable(boolean updatable) {
        this.updatable = updatable;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public void setExtendable(boolean extendable) {
        this.extendable = extendable;
    }

    public PaymentStatus getPaymentStatus() {
        return paymentStatus;
    }

    public PlanType getPlan() {
        return plan;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public boolean isUpdatable() {
        return updatable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ordinal encoding: -1 marks a null plan, otherwise the constant's position is written.
        // For example, BASIC is written as 1 because it is the second constant of PlanType.
        dest.writeInt(this.plan == null ? -1 : this.plan.ordinal());
        dest.writeInt(this.pendingPlan == null ? -1 : this.pendingPlan.ordinal());
        // The nested Parcelable is written together with its class name, so a null paymentStatus
        // is read back as null.
        dest.writeParcelable(this.paymentStatus, flags);
        dest.writeString(this.contractNumber);
        dest.writeString(this.contractCode);
        dest.writeString(this.note);
        // Each boolean takes one byte, 1 for true and 0 for false; the constructor treats any
        // non-zero byte as true.
        dest.writeByte(this.hasDeposit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.updatable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.extendable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cancelable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.firstMonthFreeFlg ? (byte) 1 : (byte) 0);
        dest.writeByte(this.subscription39Flg ? (byte) 1 : (byte) 0);
    }

    public ContractStatus() {
    }

    /**
     * Reads must follow writeToParcel exactly: two plan ints, the payment status, three strings,
     * then six flag bytes in the same order.
     */
    protected ContractStatus(Parcel in) {
        int tmpPlan = in.readInt();
        // -1 restores null; any other value indexes PlanType.values(), so it must be an ordinal
        // that exists in the enum or the array lookup throws.
        this.plan = tmpPlan == -1 ? null : PlanType.values()[tmpPlan];
        int tmpPendingPlan = in.readInt();
        this.pendingPlan = tmpPendingPlan == -1 ? null : PlanType.values()[tmpPendingPlan];
        // The PaymentStatus class loader is supplied so that its CREATOR can be found when the
        // nested object is rebuilt.
        this.paymentStatus = in.readParcelable(PaymentStatus.class.getClassLoader());
        this.contractNumber = in.readString();
        this.contractCode = in.readString();
        this.note = in.readString();
        this.hasDeposit = in.readByte() != 0;
        this.updatable = in.readByte() != 0;
        this.extendable = in.readByte() != 0;
        this.cancelable = in.readByte() != 0;
        this.firstMonthFreeFlg = in.readByte() != 0;
        this.subscription39Flg = in.readByte() != 0;
    }

    /**
     * The framework's entry point for unparcelling: createFromParcel delegates to the protected
     * constructor, and newArray supplies typed arrays.
     */
    public static final Creator<ContractStatus> CREATOR = new Creator<ContractStatus>() {
        @Override
        public ContractStatus createFromParcel(Parcel source) {
            return new ContractStatus(source);
        }

        @Override
        public ContractStatus[] newArray(int size) {
            return new ContractStatus[size];
        }
    };
}
