/*
 * Wraps a list of colors as one search group. Its title comes from the search_color string
 * resource, and it has no icon: the URL is empty and the icon is hidden.
 */
package com.evnenix.data.db.model;

import android.content.Context;

import com.evnenix.R;

import java.util.List;

public class ColorGroup implements SearchGroup {

    final List<Color> children;

    /**
     * Keeps the given list itself, so later changes to that list show through getChild.
     */
    public ColorGroup(final List<Color> children) {
        this.children = children;
    }

    @Override
    public List<Color> getChild() {
        return children;
    }

    @Override
    public String getTitle(final Context context) {
        return context.getString(R.string.search_color);
    }

    @Override
    public String getIconUrl() {
        return "";
    }

    @Override
    public boolean isIconVisible() {
        return false;
    }
}
