/*
 * Forces a sign-out from any thread by posting it to the main thread.
 */
package com.quavedor.session

import app.core.SignOutCallback
import app.core.SignOutHandler
import analytics.tracking.Analytics

class SignOutManager(
    private val userSessionStateRepository: UserSessionStateRepository,
    private val analytics: Analytics,
    private val signOutCleanUpAction: SignOutHandler,
    private val sessionEndScreenLauncher: SignOutCallback,
    private val mainThreadPost: MainThreadPoster
) {

    /**
     * @return true if the sign out has been posted
     */
    fun signOutIfLoggedIn(): Boolean {
        // The session is checked when the runnable runs, not when it is posted, so the cleanup and
        // the end-screen launch happen only if a session is still active at that point.
        return mainThreadPost.post {
            if (userSessionStateRepository.isSessionActive()) {
                analytics.trackEventWithData("signed_out_forcefully")
                signOutCleanUpAction.signOut()
                sessionEndScreenLauncher.onSignOut()
            }
        }
    }
}
