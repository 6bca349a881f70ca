package com.quavedor.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

/**
 * A [MaterialProgressBar] subclass which makes sure that it is shown for at least a minimum amount of time.
 */
class ContentLoadingMaterialProgressBar(context: Context, attrs: AttributeSet) : MaterialProgressBar(context, attrs) {
    private val hideRunnable = HideProgressRunnable(this)
    private val showRunnable = ShowProgressRunnable(this)
    private var attachedToWindow = false
    private var showRequested = false
    /**
     * -1 means the bar is not shown. Otherwise it holds the time it became visible, in ms.
     */
    private var startTime = -1L

    internal fun setStartTime(time: Long) {
        startTime = time
    }

    /**
     * Hide the progress view if it is visible. The progress view will not be hidden until it has been shown for at least
     * a defined minimum show time. If the progress view was not yet visible, cancels showing the progress view.
     */
    fun hide() {
        if (showRequested) {
            showRequested = false
            if (attachedToWindow) {
                removeCallbacks(showRunnable)
            }
            // For example, if the bar was shown 200 ms ago, hiding waits another 300 ms so it
            // stays visible for the full 500 ms.
            val diff = System.currentTimeMillis() - startTime
            // -1 means the bar never became visible, so it is hidden at once.
            if (startTime == -1L || diff >= MIN_SHOW_TIME) {
                visibility = View.GONE
                startTime = -1
            } else {
                postDelayed(hideRunnable, MIN_SHOW_TIME - diff)
            }
        }
    }

    /**
     * Show the progress view after waiting for a minimum delay. If during that time, [hide] is called, the view
     * is never made visible.
     */
    fun show() {
        if (!showRequested) {
            showRequested = true
            removeCallbacks(hideRunnable)
            if (attachedToWindow) {
                // If the bar is already visible, only the pending hide is cancelled and it stays
                // shown.
                if (startTime == -1L) {
                    // When not attached, the delayed show is posted later from onAttachedToWindow.
                    postDelayed(showRunnable, MIN_DELAY)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachedToWindow = true
        if (showRequested) {
            if (visibility != View.VISIBLE) {
                postDelayed(showRunnable, MIN_DELAY)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attachedToWindow = false
        removeCallbacks(hideRunnable)
        removeCallbacks(showRunnable)
        // A visible bar with no show pending is hidden now, because its posted hide was just
        // removed.
        if (!showRequested && startTime != -1L) {
            visibility = View.GONE
        }
        // Forgetting the start time means a later hide will not wait for the minimum show time.
        startTime = -1L
    }

    private class HideProgressRunnable(private val progressBar: ContentLoadingMaterialProgressBar) : Runnable {
        override fun run() {
            progressBar.startTime = -1L
            progressBar.visibility = View.GONE
        }
    }

    private class ShowProgressRunnable(private val progressBar: ContentLoadingMaterialProgressBar) : Runnable {
        override fun run() {
            progressBar.startTime = System.currentTimeMillis()
            progressBar.visibility = View.VISIBLE
        }
    }

    companion object {
        private const val MIN_SHOW_TIME = 500L // ms
        private const val MIN_DELAY = 500L // ms
    }
}
