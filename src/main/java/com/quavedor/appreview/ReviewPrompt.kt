/*
 * Launches the review flow on the current activity and reports whether it did so.
 */
package com.quavedor.appreview

import app.injection.ActivityProvider

class ReviewPrompt(
    private val activityProvider: ActivityProvider, private val launcher: ReviewLauncher?,
) {

    fun tryLaunch(): Boolean {
        val activity = activityProvider.getCurrentActivity()
        if (activity != null) {
            val reviewLauncher = launcher
            if (reviewLauncher != null) {
                reviewLauncher.launch(activity)
                return true
            }

        } else {
            timber.log.Timber.d("activityProvider.visibleActivity null")
        }

        // Returns false when there is no current activity, which is logged, or no launcher, which
        // is not logged. AppReviewController then leaves its counters unchanged.
        return false

    }
}
