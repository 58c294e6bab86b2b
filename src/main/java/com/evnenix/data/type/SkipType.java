/*
 * Maps skip states to the string resources for the drawer text and button. NONE uses 0 for both,
 * and SKIPPING and EXTENSION share the same text but have different button labels.
 */
package com.evnenix.data.type;

import com.evnenix.R;

public enum SkipType {
    /** スキップステータスなし **/
    NONE(0, 0, 0),
    /** スキップ申込中 **/
    APPLYING(0, R.string.navigation_drawer_skip_text_applying, R.string.navigation_drawer_skip_button_applying),
    /** スキップ中 **/
    SKIPPING(0, R.string.navigation_drawer_skip_text_skipping, R.string.navigation_drawer_skip_button_skipping),
    /** スキップ延長中 **/
    EXTENSION(0, R.string.navigation_drawer_skip_text_skipping, R.string.navigation_drawer_skip_button_extension),;

    public int textResId;
    public int buttonResId;

    SkipType(int drawerId, int textResId, int buttonResId) {
        this.textResId = textResId;
        this.buttonResId = buttonResId;
    }
}
