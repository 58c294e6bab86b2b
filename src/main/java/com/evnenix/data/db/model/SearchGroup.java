/*
 * Contract for a titled group of SearchChild entries; the title takes a Context so it can come
 * from resources.
 */
package com.evnenix.data.db.model;

import android.content.Context;

import java.util.List;

public interface SearchGroup {

    List<? extends SearchChild> getChild();

    String getTitle(Context context);

    String getIconUrl();

    boolean isIconVisible();
}
