/*
 * Reports whether the scroll view can still scroll up or down.
 */
package com.quavedor.feature.register.welcome

import android.widget.ScrollView

fun ScrollView.isScrollable() = canScrollInAnyDirection()

private fun ScrollView.canScrollInAnyDirection() = canScrollVertically(1) ||
    canScrollVertically(-1)
