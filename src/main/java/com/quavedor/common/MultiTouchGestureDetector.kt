package com.quavedor.common

import android.view.MotionEvent

/** Tells a five-finger tap on a view: feed it the view's touch events. */
open class MultiTouchGestureDetector {

    open fun onFiveFingerTap() {}

    /** True when the event completed a five-finger tap (the event is then consumed). */
    fun handleTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_POINTER_DOWN && event.pointerCount == FINGERS) {
            onFiveFingerTap()
            return true
        }
        return false
    }

    private companion object {
        const val FINGERS = 5
    }
}
