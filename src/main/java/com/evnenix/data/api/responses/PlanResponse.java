/*
 * Interprets a plan-status response by mapping its string fields onto PlanType, SkipType,
 * LoginType and a KarteMemberType string. The plan and skip getters compare strings against enum
 * names and fall back to FREE or NONE for anything unmatched. getKarteMemberType combines
 * getPlanType and getSkipFlag with the parsed member and contract state. Methods that parse
 * memberType or contractState use Enum.valueOf and need exact constant names, while the others
 * only need non-null strings.
 */
package com.evnenix.data.api.responses;

import com.evnenix.data.karte.KarteMemberType;
import com.evnenix.data.type.LoginType;
import com.evnenix.data.type.PlanType;
import com.evnenix.data.type.SkipType;

public class PlanResponse {
    public String authToken;
    public String userName;
    public String amount;
    public String amountTax;
    public String currentPlan;
    public String futurePlan;
    public String gender;
    public String status;

    public boolean subscription39Flg;
    public String memberType;
    public String contractState;
    public String paymentType;
    public String purchaseMessage;
    public String nextPaidPlanUpgradeDate;
    public boolean canceledFlg;
    public boolean paymentUpdate;
    public boolean changePlanAlertFlg;

    public String discountRate;
    public String discountPiriodMonths;
    public String discountAmount;
    public String nextDiscountRate;
    public String nextDiscountAmount;

    public String skipStartDate;
    public String skipEndDate;
    public String skipExtensionStartDate;
    public String skipStatus;
    public Long remainingDays;
    public String paidRedumeDate;
    public String paidRedumeExpectedDate;
    public boolean firstMonthFreeFlg;
    public Long userId;
    public int trialDay;
    public int frameNum;

    /**
     * Returns the string resource id of the current plan's name. An unmatched value such as "GOLD"
     * yields FREE's id, and a null currentPlan throws NullPointerException.
     */
    public int getCurrentPlanName() {
        if (currentPlan.equals(PlanType.LIGHT.name()))
            return PlanType.LIGHT.nameResId;
        else if (currentPlan.equals(PlanType.BASIC.name()))
            return PlanType.BASIC.nameResId;
        else if (currentPlan.equals(PlanType.STANDARD.name()))
            return PlanType.STANDARD.nameResId;
        else if (currentPlan.equals(PlanType.PREMIUM.name()))
            return PlanType.PREMIUM.nameResId;
        else
            return PlanType.FREE.nameResId;
    }

    /**
     * Same matching as getCurrentPlanName, applied to futurePlan.
     */
    public int getFuturePlanName() {
        if (futurePlan.equals(PlanType.LIGHT.name()))
            return PlanType.LIGHT.nameResId;
        else if (futurePlan.equals(PlanType.BASIC.name()))
            return PlanType.BASIC.nameResId;
        else if (futurePlan.equals(PlanType.STANDARD.name()))
            return PlanType.STANDARD.nameResId;
        else if (futurePlan.equals(PlanType.PREMIUM.name()))
            return PlanType.PREMIUM.nameResId;
        else
            return PlanType.FREE.nameResId;
    }

    /**
     * Uses the same comparisons as getFuturePlanName but returns the PlanType itself, with FREE
     * for any unmatched string.
     */
    public PlanType getFuturePlanType() {
        PlanType type;
        if (futurePlan.equals(PlanType.LIGHT.name()))
            type = PlanType.LIGHT;
        else if (futurePlan.equals(PlanType.BASIC.name()))
            type = PlanType.BASIC;
        else if (futurePlan.equals(PlanType.STANDARD.name()))
            type = PlanType.STANDARD;
        else if (futurePlan.equals(PlanType.PREMIUM.name()))
            type = PlanType.PREMIUM;
        else
            type = PlanType.FREE;

        return type;
    }

    /**
     * Matches are exact and case-sensitive, so "light" maps to FREE. Also used by
     * getKarteMemberType.
     */
    public PlanType getPlanType() {
        PlanType type;
        if (currentPlan.equals(PlanType.LIGHT.name()))
            type = PlanType.LIGHT;
        else if (currentPlan.equals(PlanType.BASIC.name()))
            type = PlanType.BASIC;
        else if (currentPlan.equals(PlanType.STANDARD.name()))
            type = PlanType.STANDARD;
        else if (currentPlan.equals(PlanType.PREMIUM.name()))
            type = PlanType.PREMIUM;
        else
            type = PlanType.FREE;
        return type;
    }

    /**
     * Parsed from memberType with valueOf, so server strings must equal these constant names
     * exactly or parsing throws.
     */
    public static enum MemberType {
        FREE,
        PAY,
        VIP
    }

    public static enum ContractState {
        CONTRACTED,
        CANCELATION,
        CANCELED,
        NONE
    }

    /**
     * Maps skipStatus to SkipType, returning NONE for any other value; a null skipStatus throws
     * NullPointerException.
     */
    public SkipType getSkipType() {
        SkipType type;
        if (skipStatus.equals(SkipType.APPLYING.name()))
            type = SkipType.APPLYING;
        else if (skipStatus.equals(SkipType.SKIPPING.name()))
            type = SkipType.SKIPPING;
        else if (skipStatus.equals(SkipType.EXTENSION.name()))
            type = SkipType.EXTENSION;
        else
            type = SkipType.NONE;

        return type;
    }

    //skip中はskipフラグ＝trueとする
    public boolean getSkipFlag() {
        boolean skipFlag = false;

        // APPLYING is checked explicitly but still yields false, the same as the default. Only
        // SKIPPING and EXTENSION set the flag.
        if (skipStatus.equals(SkipType.APPLYING.name())) {
            skipFlag = false;
        } else if (skipStatus.equals(SkipType.SKIPPING.name()) ||
                skipStatus.equals(SkipType.EXTENSION.name())) {
            skipFlag = true;
        }
        return skipFlag;
    }

    public static enum GenderType {
        WOMAN,
        MAN
    }

    /**
     * Builds the KarteMemberType value string. Example: PAY, CONTRACTED, currentPlan BASIC and
     * skipStatus SKIPPING give SKIP_BASIC. The same inputs with skipStatus APPLYING give BASIC.
     */
    public String getKarteMemberType() {
        String karteMemberType = KarteMemberType.NONE.getValue();
        MemberType memberType_ = MemberType.valueOf(memberType);
        ContractState contractState_ = ContractState.valueOf(contractState);
        // Both calls run for every member type, so currentPlan and skipStatus must be non-null
        // even for FREE or VIP members.
        PlanType planType = getPlanType();
        boolean skipPlanFlag = getSkipFlag();
        boolean canceledFlg_ = canceledFlg;

        if (memberType_ == MemberType.FREE) {
            if (canceledFlg_) {
                karteMemberType = KarteMemberType.FREE_PAID_PAST.getValue();
            } else {
                karteMemberType = KarteMemberType.FREE.getValue();
            }
        } else if (memberType_ == MemberType.PAY && contractState_ == ContractState.CONTRACTED) {
            if (planType == PlanType.LIGHT) {
                if (skipPlanFlag) {
                    karteMemberType = KarteMemberType.SKIP_LIGHT.getValue();
                } else {
                    karteMemberType = KarteMemberType.LIGHT.getValue();
                }
            } else if (planType == PlanType.BASIC) {
                if (skipPlanFlag) {
                    karteMemberType = KarteMemberType.SKIP_BASIC.getValue();
                } else {
                    karteMemberType = KarteMemberType.BASIC.getValue();
                }
            } else if (planType == PlanType.PREMIUM) {
                if (skipPlanFlag) {
                    karteMemberType = KarteMemberType.SKIP_PREMIUM.getValue();
                } else {
                    karteMemberType = KarteMemberType.PREMIUM.getValue();
                }

            } else {
                // Contracted members whose plan is STANDARD or unmatched land here. For example,
                // STANDARD with canceledFlg false yields FREE.
                if (canceledFlg_) {
                    karteMemberType = KarteMemberType.FREE_PAID_PAST.getValue();
                } else {
                    karteMemberType = KarteMemberType.FREE.getValue();
                }
            }
        } else if (memberType_ == MemberType.PAY && contractState_ == ContractState.CANCELATION) {
            karteMemberType = KarteMemberType.CANCELLATION.getValue();
        } else if (memberType_ == MemberType.VIP) {
            karteMemberType = KarteMemberType.VIP.getValue();
        } else {
            // Reached only for PAY with CANCELED or NONE.
            karteMemberType = KarteMemberType.FREE.getValue();
        }
        return karteMemberType;
    }

    /**
     * Gives the same mapping as LoginCheckResponse.getLoginType. FREE gives LOGIN, and PAY with
     * CANCELED or NONE gives LoginType.FREE.
     */
    public LoginType getLoginType() {
        MemberType member_type = MemberType.valueOf(memberType);
        ContractState contract_state = ContractState.valueOf(contractState);

        LoginType loginType;
        if (member_type == MemberType.FREE) {
            loginType = LoginType.LOGIN;
        } else if (member_type == MemberType.PAY && contract_state == ContractState.CONTRACTED) {
            loginType = LoginType.CONTRACT;
        } else if (member_type == MemberType.PAY && contract_state == ContractState.CANCELATION) {
            loginType = LoginType.CANCEL;
        } else if (member_type == MemberType.VIP) {
            loginType = LoginType.VIP;
        } else {
            loginType = LoginType.FREE;
        }
        return loginType;
    }
}
