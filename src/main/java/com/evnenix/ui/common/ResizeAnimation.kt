/*
 * Animates a view's height from startHeight by heightChange, rewriting its layout height and
 * requesting layout on each frame.
 */
package com.evnenix.ui.common

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class ResizeAnimation(private val targetView: View, private val heightChange: Int, private val startHeight: Int) :
    Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // For example, startHeight 100, heightChange -40 and interpolatedTime 0.5 give 80; toInt
        // truncates toward zero.
        val real = (startHeight + heightChange * interpolatedTime).toInt()
        targetView.layoutParams.height = real
        targetView.requestLayout()
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
