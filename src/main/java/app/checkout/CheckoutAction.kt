/*
 * Ends a rental as a Single: it reads the optional rental target, asks the rental API to check out
 * with the dismissed errors, applies the user's discount to the returned price breakdown, and
 * wraps the result in a RentalEnded state for the rental passed in. Analytics events and remote
 * logs are attached on subscribe, error and success, and the app review controller is told the
 * outcome.
 */
package app.checkout

import app.core.logging.debugRemote
import app.core.logging.errorRemoteWithThrowable
import app.rental.config.DismissibleError
import com.quavedor.common.Optional
import com.quavedor.common.component1
import com.quavedor.data.rental.model.RentalTarget
import io.reactivex.Single
import timber.log.Timber

internal class CheckoutAction(
    private val controller: ActivityController,
    private val targetSingle: Single<Optional<RentalTarget>>,
    private val dismiss: List<DismissibleError>,
) : (RentalActivity.RentalPhase) -> Single<RentalActivity.RentalEnded> {
    override fun invoke(activity: RentalActivity.RentalPhase): Single<RentalActivity.RentalEnded> {
        return targetSingle
            .flatMap { (target) ->
                controller.analytics.trackEventWithData("checkout", "checkout_target" to (target?.let { controller.rentalTypeKeyOf(it) } ?: "free_floating"))
                controller.rentalApi.checkout(target, dismiss)
            }
            .flatMap { breakdown ->
                controller.userProfileRepository.discountCalculator().withFallback().applyTo(breakdown)
            }
            .map { breakdown -> RentalActivity.RentalEnded(activity.rental, breakdown) }
            .doOnSubscribe {
                // Runs on every subscription, so resubscribing logs and tracks rental_ending
                // again.
                Timber.tag("Activity").debugRemote("endRental began: dismiss=$dismiss")
                controller.analytics.trackEventWithData(
                    "rental_ending",
                    "vehicle_id" to activity.rental.vehicle.id,
                    "rental_id" to activity.rental.id,
                )
            }
            .doOnError { throwable ->
                Timber.tag("Activity").errorRemoteWithThrowable(throwable, "endRental failed")
                // This sits after every step, so a failure in reading the target, in checkout or
                // in discounting lands here and resets the checkout count.
                controller.analytics.trackEventWithData(
                    "rental_end_failed",
                    "vehicle_id" to activity.rental.vehicle.id,
                    "rental_id" to activity.rental.id,
                )
                controller.appReviewController.resetCheckoutCount()
            }
            .doOnSuccess { endedActivity ->
                controller.analytics.trackEventWithData(
                    "rental_ended",
                    "vehicle_id" to endedActivity.rental.vehicle.id,
                    "rental_id" to endedActivity.rental.id,
                )
                // Revenue is reported with the discounted breakdown, not the raw one returned by
                // checkout.
                controller.analytics.trackRentalRevenue(endedActivity.rental.id, endedActivity.priceBreakdown)
                controller.appReviewController.onCheckoutSucceeded()
            }
    }
}
