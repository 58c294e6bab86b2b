/*
 * Generates random sample values: multiples of 100 as strings, measurement text with four values
 * from 0 to 69 cm, and booleans.
 */
package com.evnenix.util;

public class MockUtil {

    public static String randomHundredString() {
        // The cast comes before the multiplication, so the results are multiples of 100 from 0 to
        // 9900.
        return String.valueOf((int) (Math.random() * 100) * 100);
    }

    public static String randomBodyMeasurements() {
        return "バスト:" + (int) (Math.random() * 70) + "cm / " +
                "着丈:" + (int) (Math.random() * 70) + "cm / " +
                "袖丈:" + (int) (Math.random() * 70) + "cm / " +
                "肩幅:" + (int) (Math.random() * 70) + "cm";
    }

    public static boolean randomBoolean() {
        return ((int) (Math.random() * 2)) == 0;
    }
}
