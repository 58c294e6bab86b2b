/*
 * Callback notified with the new TabScrollEventHelper.TabScrollSate when tab visibility changes.
 */
package com.evnenix.ui.listener;

import com.evnenix.helper.TabScrollEventHelper;

public interface TabVisibilityListener {

  void onTabVisibilityChanged(TabScrollEventHelper.TabScrollSate state);

}
