/*
 * Callback through which an implementer receives a selected StyleItem.
 */
package com.evnenix.ui.listener;

import com.evnenix.data.api.responses.StyleItem;

public interface StyleItemSelectedListener {
    void onStyleItemSelected(StyleItem styleItem);
}
