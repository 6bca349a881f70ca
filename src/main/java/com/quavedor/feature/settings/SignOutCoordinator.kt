/*
 * Signs out only when the controller's current activity is not active: cleanup runs through the
 * sign-out handler, then a signed_out analytics event is tracked; otherwise the Completable fails
 * with SignOutFlowErrorActiveRental.
 */
package com.quavedor.feature.settings

import app.core.SignOutHandler
import analytics.tracking.Analytics
import app.checkout.ActivityController
import io.reactivex.Completable

class SignOutCoordinator(private val activityController: ActivityController,
                         private val signOutCleanUpAction: SignOutHandler,
                         private val analytics: Analytics) {

    fun signOut(): Completable {
        return activityController.activityObservable
                .map { it.isActive() }
                .firstOrError()
                .flatMapCompletable { isActive ->
                    if (isActive) {
                        Completable.error(SignOutFlowErrorActiveRental("Can't sign out, user have active rental"))
                    } else {
                        Completable.complete()
                    }
                }
                .andThen(Completable.fromAction(signOutCleanUpAction::signOut))
                .doOnComplete {
                    analytics.trackEventWithData("signed_out")
                }
    }
}
