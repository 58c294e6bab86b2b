/*
 * Holds two arrays of attribute resource identifiers, of four and two entries.
 */
package com.evnenix;

public final class R$styleable {
    public static final int[] customViewAttrs = { 2130903338, 2130903339, 2130903523, 2130903595 };
    public static final int[] ratingViewAttrs = { 2130903114, 2130903636 };
}
