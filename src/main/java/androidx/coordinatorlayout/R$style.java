/*
 * Holds the integer resource identifier of a single style in one field.
 */
package androidx.coordinatorlayout;

public final class R$style {
    public static final int a = 2131821400;
}
