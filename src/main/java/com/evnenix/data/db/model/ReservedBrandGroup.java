/*
 * Wraps a list of ReservedBrand entries as one SearchGroup whose title comes from a string
 * resource and which shows no icon. The list is kept as given, not copied, so later changes to it
 * show through getChild.
 */
package com.evnenix.data.db.model;

import android.content.Context;

import com.evnenix.R;

import java.util.List;

public class ReservedBrandGroup implements SearchGroup {

    final List<ReservedBrand> children;

    public ReservedBrandGroup(List<ReservedBrand> children) {
        this.children = children;
    }

    @Override
    public List<ReservedBrand> getChild() {
        return children;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.search_reserved);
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
