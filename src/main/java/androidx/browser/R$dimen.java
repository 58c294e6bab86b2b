/*
 * Holds integer resource identifiers for two dimension values, one per field.
 */
package androidx.browser;

public final class R$dimen {
    public static final int a = 2131099760;
    public static final int b = 2131099761;
}
