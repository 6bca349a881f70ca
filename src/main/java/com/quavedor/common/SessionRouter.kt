package com.quavedor.common

import android.app.Activity
import android.content.Intent

/**
 * Routes to the main activity depending on whether a session is active.
 */
class SessionRouter(
    private val sessionStateProvider: SessionStateProvider,
    private val mainActivityLauncherIntent: Intent
) {

    /**
     * Starts the main activity if there's no currently active session,
     * otherwise does nothing.
     */
    fun startIfSignedOut(activity: Activity) {
        // Both methods launch the same intent and differ only in this condition.
        if (!sessionStateProvider.isSessionActive()) {
            activity.startActivity(mainActivityLauncherIntent)
            // finishAffinity closes this activity and the ones below it in its task, so back
            // cannot return to them.
            activity.finishAffinity()
        }
    }

    /**
     * Starts the main activity if there's an active session,
     * otherwise does nothing.
     */
    fun startIfSignedIn(activity: Activity) {
        if (sessionStateProvider.isSessionActive()) {
            activity.startActivity(mainActivityLauncherIntent)
            activity.finishAffinity()
        }
    }
}
