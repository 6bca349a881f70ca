package com.quavedor.common

import android.view.View

/**
 * Makes the view visible and fades it in.
 */
fun View.animateIn() {
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(200).start()
}

/**
 * Fades the view out, then takes it out of the layout.
 */
fun View.animateOut() {
    animate().alpha(0f).setDuration(200).withEndAction { visibility = View.GONE }.start()
}
