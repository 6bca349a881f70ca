package com.quavedor.appreview

import android.content.Context

/**
 * Creates a review launcher from the registered review type, if one has been registered.
 */

object AppReviewTypeProvider {

    /**
     * Returns null when nothing is registered; otherwise asks the factory again on each call.
     */
    fun findReviewType(context: Context): ReviewLauncher? {
        return AppReviewTypeRegistry.registered?.createReviewLauncher(context)
    }
}
