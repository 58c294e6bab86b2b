/*
 * Declares inAppMessagingResourceId, a single integer ID resource constant for this package.
 */
package io.karte.android.inappmessaging;

public final class R$id {
    public static final int inAppMessagingResourceId = 2131231244;
}
