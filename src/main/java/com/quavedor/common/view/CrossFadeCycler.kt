/*
 * Cross-fades between the visible children of a ViewGroup, keeping the selected child at full
 * alpha and the rest transparent. showIndex sets alphas at once, switchTo animates from the
 * current child to another, and start makes a Handler call switchTo every 3.5 seconds until stop.
 * Every animation is stored in currentAnimation, and each new assignment cancels the previous set.
 * A cancelled fade puts its view at the fade's target alpha. Attaching the group reapplies the
 * current index, and detaching it stops cycling.
 */
package com.quavedor.common.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

private const val pauseInterval = 3500L

class CrossFadeCycler(private val viewGroup: ViewGroup) {

    /**
     * Recomputed on every access, so children whose visibility changes join or leave the cycle;
     * every index in this class counts only VISIBLE children.
     */
    private val views
        get() = viewGroup.children
                .filter { it.visibility == View.VISIBLE }

    private var cycling: Boolean = false
    val isCycling
        get() = cycling

    private var currentIndex = 0

    private class AlphaResetListener(
            private val view: View,
            private val alpha: Float
    ) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {}

        /**
         * The view jumps to the fade's end value when the fade is cancelled, so an interrupted
         * switch doesn't leave a view at a partial alpha.
         */
        override fun onAnimationCancel(animation: Animator) {
            view.alpha = alpha
        }

        override fun onAnimationStart(animation: Animator) {}
    }

    private class AnimationSetObserver(value: AnimatorSet?) : ObservableProperty<AnimatorSet?>(value) {
        /**
         * ObservableProperty calls this on every assignment, so storing a new set, or null,
         * cancels the set that was running before.
         */
        override fun afterChange(property: KProperty<*>, oldValue: AnimatorSet?, newValue: AnimatorSet?) {
            oldValue?.cancel()
        }
    }

    private var currentAnimation by AnimationSetObserver(null)

    init {
        viewGroup.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                showIndex()
            }

            override fun onViewDetachedFromWindow(v: View) {
                stop()
            }
        })
    }

    private val handler = Handler()

    /**
     * Does nothing while already cycling. Otherwise it clears pending posts and snaps to the
     * current index, then schedules the first switch only when at least two children are visible;
     * with one visible child, isCycling stays false.
     */
    fun start() {
        if (!cycling) {
            stop()
            showIndex()
            if (views.count() > 1) {
                cycling = true
                handler.postDelayed(cycleRunnable, pauseInterval)
            }
        }
    }

    fun stop() {
        cycling = false
        currentAnimation?.cancel()
        // Passing null removes every posted message, including a cycleRunnable that is already
        // scheduled.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Wraps the index by the visible count: with 3 visible children and currentIndex 2, the
     * default 3 becomes 0, so views[2] fades out while views[0] fades in. The same index starts no
     * animation.
     */
    fun switchTo(index: Int = this.currentIndex + 1) {
        val views = views.toList()
        if (views.isEmpty()) {
            return
        } else {
            val newIndex = index % views.size

            val oldIndex = currentIndex
            if (newIndex != oldIndex) {
                crossFade(views[oldIndex], views[newIndex])
                currentIndex = newIndex
            }
        }
    }

    /**
     * Lazy so the runnable can refer to itself when it reposts; each run advances one view, then
     * schedules the next run 3500 ms later, long after the 350 ms fade ends.
     */
    private val cycleRunnable: Runnable by lazy {
        object : Runnable {
            override fun run() {
                switchTo()
                handler.postDelayed(cycleRunnable, pauseInterval)
            }
        }
    }

    /**
     * Sets alphas with no animation. currentIndex becomes index modulo the visible count: index 3
     * with 2 visible children selects 1, which gets alpha 1 while the other gets 0. With no
     * visible children the loop body never runs.
     */
    fun showIndex(index: Int = currentIndex) {
        views.forEachIndexed { idx, view ->
            currentIndex = (index % views.toList().size) // could be negative
            val alpha = if (idx == currentIndex) {
                1f
            } else 0f
            if (alpha != view.alpha) {
                view.alpha = alpha
            }
        }
    }

    /**
     * Stops cycling, then fades each view that isn't already transparent from its current alpha to
     * 0.
     */
    fun fadeOutAll() {
        stop()
        currentAnimation = views
                .filter { it.alpha != 0f }
                .map { createFade(it, it.alpha, 0f) }
                .toList()
                .playTogether()
    }

    private fun crossFade(fadeOut: View, fadeIn: View) {
        // Uses fixed start values, so the outgoing view jumps to 1 and the incoming view to 0
        // before they animate.
        currentAnimation = playTogether(
                createFade(fadeOut, 1f, 0f),
                createFade(fadeIn, 0f, 1f)
        )
    }

    private fun createFade(view: View, from: Float, to: Float) =
            ObjectAnimator.ofFloat(view, "alpha", from, to)
                    .apply {
                        // The listener gets the end value, so a cancelled fade leaves the view at
                        // to.
                        addListener(AlphaResetListener(view, to))
                    }
                    .setDuration(350L)

    private fun Collection<Animator>.playTogether() =
            AnimatorSet().apply {
                // The Collection form, which plays nothing for an empty list (the array form throws).
                playTogether(this@playTogether)
                start()
            }

    private fun playTogether(vararg animators: Animator) =
            AnimatorSet().apply {
                playTogether(*animators)
                start()
            }
}
