/*
 * Contract for one entry listed under a SearchGroup, giving its titles and icon visibility.
 */
package com.evnenix.data.db.model;

public interface SearchChild {

    String getTitle();

    String getTitleWithCount();

    boolean isIconVisible();
}
