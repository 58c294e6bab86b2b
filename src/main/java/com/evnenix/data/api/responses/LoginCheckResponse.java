/*
 * Holds login-check strings and flags, and maps the memberType and contractState strings onto a
 * LoginType.
 */
package com.evnenix.data.api.responses;

import com.evnenix.data.type.LoginType;

public class LoginCheckResponse {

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

    public String contractState;
    public String discountMessageMore;
    public String menuTopMessage;
    public String discountMessage;
    public String purchaseMessage;
    public String memberType;
    public boolean paymentUpdate;

    public LoginType getLoginType() {
        // Both valueOf calls need exact constant names. A null throws NullPointerException, and a
        // string such as lowercase "pay" throws IllegalArgumentException. contractState is parsed
        // even for FREE or VIP members, so it must be valid for them too.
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
            // Reached only for PAY with CANCELED or NONE. For example, PAY plus CANCELED yields
            // LoginType.FREE, while a FREE member gets LoginType.LOGIN above.
            loginType = LoginType.FREE;
        }
        return loginType;
    }
}
