/*
 * Filters the min-app-version stream. If an item's required version is above this build's
 * VERSION_CODE, the item is dropped and the update dialog is posted to the main thread. Other
 * items pass through unchanged. Subclasses supply the URL the dialog opens.
 */
package com.quavedor.application.appupdate

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.injection.ActivityProvider
import app.configuration.MinAppVersionFilter
import app.rental.config.MinAppVersion
import com.quavedor.common.view.dialogs.showOnce
import com.google.gson.JsonObject
import io.reactivex.Observable
import space.electra.BuildConfig

abstract class UpdateRequiredGate(
    private val currentActivityProvider: ActivityProvider, private val url: String,
) : MinAppVersionFilter {

    private fun showDialogOnMainThread(): Boolean {
        // The dialog work is posted because the stream may emit off the main thread. The returned
        // Boolean only tells whether the runnable was queued, not whether a dialog appeared.
        return handler.post {
            val activity = currentActivityProvider.getCurrentActivity() as? FragmentActivity ?: return@post
            val existing = activity.supportFragmentManager.findFragmentByTag(AppUpdateDialog.tag)

            // Make sure it's only shown once
            if (existing != null) return@post

            // Skipped above if the current activity is missing or is not a FragmentActivity.
            AppUpdateDialog.newInstance(url).showOnce(
                activity.supportFragmentManager,
                AppUpdateDialog.tag
            )
        }
    }

    /**
     * Declared below its user but set up at construction, so it is ready before any emission.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun filterMinAppVersion(minAppVersionObservable: Observable<Pair<JsonObject, MinAppVersion>>): Observable<Pair<JsonObject, MinAppVersion>> {
        return minAppVersionObservable.flatMap {
            // Only a strictly greater minimum blocks. With VERSION_CODE 10, a minimum of 11 shows
            // the dialog, while a minimum of 10 lets the item through.
            if (BuildConfig.VERSION_CODE < it.second.getMinAppVersion()) {
                showDialogOnMainThread()
                // Completes the inner stream without emitting, so downstream sees nothing for this
                // item while later items are still checked.
                Observable.empty()
            } else {
                Observable.just(it)
            }
        }
    }
}
