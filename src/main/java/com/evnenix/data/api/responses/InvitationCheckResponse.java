/*
 * Result of an invitation code check: the code, a coupon introduction id, a message and a campaign
 * popup string.
 */
package com.evnenix.data.api.responses;

/**
 * 招待コード確認ダイアログ
 */
@SuppressWarnings("unused")
public class InvitationCheckResponse {
    public String invitationCode;
    public Long couponIntroductionId;
    public String message;
    public String campaignPopup;
}
