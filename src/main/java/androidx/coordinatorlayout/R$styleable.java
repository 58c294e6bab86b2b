/*
 * Holds two attribute-identifier arrays and index constants: b and c (0 and 1) fit the two slots
 * of a, and e through k (0 to 6) fit the seven slots of d.
 */
package androidx.coordinatorlayout;

public final class R$styleable {
    public static final int[] a = { 2130903444, 2130903702 };
    public static final int b = 0;
    public static final int c = 1;
    public static final int e = 0;
    public static final int f = 1;
    public static final int g = 2;
    public static final int h = 3;
    public static final int i = 4;
    public static final int j = 5;
    public static final int k = 6;
    public static final int[] d = { 16842931, 2130903452, 2130903453, 2130903454, 2130903501, 2130903511, 2130903512};
}
