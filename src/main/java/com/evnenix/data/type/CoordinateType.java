/*
 * Two constants, MODEL and STAFF, with no data or behaviour attached.
 */
package com.evnenix.data.type;

public enum CoordinateType {
    MODEL, STAFF;
}
