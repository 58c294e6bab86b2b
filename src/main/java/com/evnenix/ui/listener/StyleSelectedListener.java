/*
 * Callback through which an implementer receives the selected Style.
 */
package com.evnenix.ui.listener;

import com.evnenix.data.api.responses.Style;

public interface StyleSelectedListener {
    void onStyleSelected(Style selectedStyle);
}
