/*
 * Fades the bar's content in and out as the snackbar's ContentViewCallback. Each call first resets
 * alpha to its start value, then animates to the end value after the given delay and over the
 * given duration, both in milliseconds.
 */
package com.quavedor.common.view.bottomerror

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.google.android.material.snackbar.ContentViewCallback

class BottomBarWarningContentLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs),
    ContentViewCallback {
    override fun animateContentIn(delay: Int, duration: Int) {
        alpha = 0f

        animate()
            .alpha(1f)
            .setDuration(duration.toLong())
            .setStartDelay(delay.toLong())
            .start()
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        alpha = 1f

        animate()
            .alpha(0f)
            .setDuration(duration.toLong())
            .setStartDelay(delay.toLong())
            .start()
    }
}
