// Stand-in for PhotoView (not served by any registry): a plain ImageView, only what this app uses.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView (no pinch zoom); the layout's scaleType applies. */
public class PhotoView extends ImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }
}
