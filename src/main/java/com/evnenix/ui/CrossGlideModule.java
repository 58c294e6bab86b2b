/*
 * Marks the app's Glide module for Glide's annotation processor, keeping Glide's default
 * configuration.
 */
package com.evnenix.ui;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class CrossGlideModule extends AppGlideModule {
}
