package com.quavedor.appreview

import android.app.Activity
import android.content.Context
import standin.review.InAppReview

/**
 * The review type registered at start: the app store's in-app review (here through its stand-in,
 * stubs/standin/review).
 */
class StoreReviewInitProvider : AbstractInitProvider() {
    override fun getReviewType(): AppReviewTypeFactory = StoreReviewType

    object StoreReviewType : AppReviewTypeFactory {
        override fun createReviewLauncher(context: Context): ReviewLauncher = object : ReviewLauncher {
            override fun launch(activity: Activity) = InAppReview.launchReviewFlow(activity)
        }
    }
}
