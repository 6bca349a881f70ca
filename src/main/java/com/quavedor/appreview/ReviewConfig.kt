/*
 * Review thresholds read from integer resources again on each property access, so nothing is
 * cached.
 */
package com.quavedor.appreview

import android.content.res.Resources

class ReviewConfig(private val resources: Resources) {
    val dismissalCount
        get() = resources.getInteger(DimenIds.dismissal_count)
    val minSuccessfulCheckouts
        get() = resources.getInteger(DimenIds.min_successful_checkouts)
}
