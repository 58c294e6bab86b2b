/*
 * Callback through which an implementer receives a selected FavoriteItem.
 */
package com.evnenix.ui.listener;

import com.evnenix.data.api.responses.FavoriteItem;

public interface FavoriteItemSelectedListener {
    void onFavoriteItemSelected(FavoriteItem item);
}
