/*
 * Sets enter, exit, pop-enter and pop-exit animations on a fragment transaction: two mirrored
 * slide sets and a default set with overridable arguments.
 */
package com.quavedor.common

import androidx.annotation.AnimatorRes
import androidx.fragment.app.FragmentTransaction

/**
 * The pop pair reverses the enter pair, so going back replays the slide the other way.
 * applySlideRightLeftTransition swaps the two pairs.
 */
fun FragmentTransaction.applySlideLeftRightTransition() = setCustomAnimations(
    R.anim.slide_in_left, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_left
)

fun FragmentTransaction.applySlideRightLeftTransition() = setCustomAnimations(
    R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right
)

fun FragmentTransaction.setDefaultAnimations(
    @AnimatorRes
    enter: Int = R.anim.nav_default_enter_anim,

    @AnimatorRes
    exit: Int = R.anim.nav_default_exit_anim,

    @AnimatorRes
    popEnter: Int = R.anim.nav_default_pop_enter_anim,

    @AnimatorRes
    popExit: Int = R.anim.nav_default_pop_exit_anim
) = setCustomAnimations(enter, exit, popEnter, popExit)
