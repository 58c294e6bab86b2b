/*
 * Callback receiving the clicked View together with its tag string.
 */
package com.evnenix.ui.listener;

import android.view.View;

public interface TagClickListener {
  void onTagClick(View view, String tag);
}
