/*
 * Gives access to the AppReviewController. The nested factory builds an entry point from a Context
 * and an ActivityProvider. The empty companion lets extensions be declared on the interface.
 */
package com.quavedor.appreview

import android.content.Context
import app.injection.ActivityProvider

interface AppReviewEntryPoint {
    fun getReviewer(): AppReviewController

    interface ReviewerFactory {
        fun createReviewer(context: Context, activityProvider: ActivityProvider) : AppReviewEntryPoint

    }

    companion object
}
