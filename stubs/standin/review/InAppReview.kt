// Stand-in for the app store's in-app review flow (a store service that needs the store's app on
// a device): a requested review is counted and logged, and nothing is shown.
package standin.review

import android.app.Activity
import android.util.Log

object InAppReview {
    @Volatile var requests = 0
        private set

    fun launchReviewFlow(activity: Activity) {
        requests++
        Log.i("InAppReview", "review flow requested from ${activity.javaClass.simpleName}")
    }
}
