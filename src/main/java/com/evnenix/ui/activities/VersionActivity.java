/*
 * Shows the version screen and sets up its toolbar through the base activity; ButterKnife.bind
 * must run before setupToolbar so the toolbar field is filled.
 */
package com.evnenix.ui.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnenix.R;

public class VersionActivity extends BaseActivity {

  @BindView(R.id.toolbar) Toolbar toolbar;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_version);
    ButterKnife.bind(this);

    setupToolbar(toolbar);
  }
}
