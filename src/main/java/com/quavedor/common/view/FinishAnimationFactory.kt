/*
 * Builds an animation set that runs FabWithProgress's fade-in and fade-out on the given fab with a
 * shared interpolator. When the set ends, the fab's finishImage is hidden.
 */
package com.quavedor.common.view

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet

internal class FinishAnimationFactory(private val fab: FabWithProgress) : () -> AnimationSet {
    override fun invoke(): AnimationSet {
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(FabWithProgress.getFadeInAnimation(fab))
        animationSet.addAnimation(FabWithProgress.getFadeOutAnimation(fab))
        animationSet.setAnimationListener(object :
                Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}

            // After both fades finish, finishImage becomes GONE, so it no longer takes up layout
            // space.
            override fun onAnimationEnd(animation: Animation) {
                with(FabWithProgress.getBinding(fab)) {
                    finishImage.visibility = View.GONE
                }
            }
        })
        return animationSet
    }
}
