/*
 * URL constants for the network layer: HOST is the API root, two more roots serve separate
 * services, and the rest are web page addresses. HOST has no trailing slash and the route
 * constants in ApiPath start with one, so concatenating them gives a single separator. As static
 * final String literals they are compile-time constants inlined into callers, which must be
 * recompiled after a change.
 */
package com.evnenix.data.api;

public class ApiHost {
    public static final String HOST = "https://shop.example/api/v1";
    public static final String AGREEMENT = "https://shop.example/agreement.html";
    public static final String COMMERCIAL_POLICY = "https://shop.example/transactions.html";
    public static final String FAQ = "https://shop.example/faq.html";
    public static final String PLAN_REGISTER_CANCEL = "https://shop.example/web/register-cancel";

    /**
     * These roots are separate from HOST, so paths sent to them do not sit under its /api/v1
     * prefix.
     */
    public static final String DMP_END_POINT = "https://dmp.example";
    public static final String CHAT_API_ENDPOINT = "https://delivery.pdq.team-rec.jp";

    // WEB
    public static final String FORGET_PASSWORD = "https://member.example/ap/member/forgotAccount/tempPasswordGenerate";
    public static final String RENTAL_RESERVE = "https://wp01.shop.example/rentalreserve/";
    public static final String USER_GUIDE = "https://wp01.shop.example/userguide/";
    /**
     * CANCEL_INFO and RETURN_CONTACT_US hold the same address as separate literals, so editing one
     * leaves the other unchanged.
     */
    public static final String CANCEL_INFO = "https://faq.shop.example/hc/ja/requests/new";
    public static final String RETURN_CONTACT_US = "https://faq.shop.example/hc/ja/requests/new";
    public static final String KURONEKO_MEMBERS_AGREEMENT = "http://www.kuronekoyamato.co.jp/webservice_guide/kiyaku_kuroneko_members.html";
    public static final String KURONEKO_MEMBERS_PRIVACY_POLICY = "https://shop.example/privacy_yamato.html";
    public static final String KURONEKO_YAMTO_PICKUP_CANCEL = "http://www.kuronekoyamato.co.jp/ytc/center/servicecenter_list.html";
    public static final String PRIVACY_POLICY = "https://corp.example/privacy/";
    public static final String RE_SIGNING = "https://faq.shop.example/hc/ja/articles/360002231596";
    public static final String STAGE_POINT_FAQ = "https://faq.shop.example/hc/ja/articles/360002231535";
    public static final String PURCHASE_DISCOUNT_FAQ = "https://faq.shop.example/hc/ja/articles/360002231756";
    /**
     * The trailing slug is already percent-encoded; passing it through a URL encoder again would
     * escape each % and break the link.
     */
    public static final String MONTH_DISCOUNT_FAQ = "https://faq.shop.example/hc/ja/articles/115000311811-%E7%B6%99%E7%B6%9A%E5%89%B2%E5%BC%95%E3%82%B5%E3%83%BC%E3%83%93%E3%82%B9%E3%81%A3%E3%81%A6%E4%BD%95%E3%81%A7%E3%81%99%E3%81%8B-";

    public static final String MEMBER_STAGE_FAQ = "https://faq.shop.example/hc/ja/articles/360002231236";

    /**
     * %s is a String.format placeholder that the caller must fill with one argument before use;
     * otherwise the literal %s stays in the URL.
     */
    public static final String SHARE_STYLE_DETAIL = "https://shop.example/web/coord/%s";
}
