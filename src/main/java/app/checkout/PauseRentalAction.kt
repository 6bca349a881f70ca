/*
 * Pauses the current rental through the rental API with the dismissed errors and wraps the
 * returned rental in a PausedRental state. The input activity supplies only the ids tracked on
 * subscribe and on failure; the success event uses the rental returned by the API. A failure also
 * logs remotely and resets the app review checkout count.
 */
package app.checkout

import app.core.logging.debugRemote
import app.core.logging.errorRemoteWithThrowable
import app.rental.config.DismissibleError
import io.reactivex.Single
import timber.log.Timber

internal class PauseRentalAction(
    private val controller: ActivityController,
    private val dismiss: List<DismissibleError>,
) : (RentalActivity.RentalPhase) -> Single<RentalActivity.RentalPhase.PausedRental> {
    override fun invoke(activity: RentalActivity.RentalPhase): Single<RentalActivity.RentalPhase.PausedRental> {
        // The paused state holds the rental returned by pauseRental, not activity.rental.
        return controller.rentalApi.pauseRental(dismiss)
            .map { currentActiveRental -> RentalActivity.RentalPhase.PausedRental(currentActiveRental) }
            .doOnSubscribe {
                Timber.tag("Activity").debugRemote("pauseRental began: dismiss=$dismiss")
                controller.analytics.trackEventWithData(
                    "rental_pausing",
                    "vehicle_id" to activity.rental.vehicle.id,
                    "rental_id" to activity.rental.id,
                )
            }
            .doOnError { throwable ->
                Timber.tag("Activity").errorRemoteWithThrowable(throwable, "pauseRental failed")
                controller.analytics.trackEventWithData(
                    "rental_pause_failed",
                    "vehicle_id" to activity.rental.vehicle.id,
                    "rental_id" to activity.rental.id,
                )
                // Any failed pause also clears the checkout count kept by the app review
                // controller.
                controller.appReviewController.resetCheckoutCount()
            }
            .doOnSuccess { pausedActivity ->
                controller.analytics.trackEventWithData(
                    "rental_paused",
                    "vehicle_id" to pausedActivity.rental.vehicle.id,
                    "rental_id" to pausedActivity.rental.id,
                )
            }
            .doOnError { error -> Timber.e(error, "Error occurred while checking out") }
    }
}
