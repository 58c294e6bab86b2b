/*
 * Declares karteResourceId, a single integer ID resource constant.
 */
package io.karte.android;

public final class R$id {
    public static final int karteResourceId = 2131231245;
}
