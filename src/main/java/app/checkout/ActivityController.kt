package app.checkout

import app.modules.logging.RemoteLogs
import app.rental.config.VehicleModel
import app.rental.config.dismissibleErrorsFor
import app.rental2.RentalActionType
import app.rental2.RentalException
import app.rental2.RentalStatus
import com.quavedor.common.Optional
import com.quavedor.data.rental.model.CurrentActivity
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.subjects.Subject
import java.util.concurrent.Callable
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import timber.log.Timber

internal class ActivityController {

    private class OnNextForwarder(private val subject: Subject<Activity>) : (Activity) -> Unit {
        override fun invoke(activity: Activity) = subject.onNext(activity)
    }

    private class NextForwarder(private val subject: Subject<Activity>) : (Activity) -> Unit {
        override fun invoke(activity: Activity) = subject.onNext(activity)
    }

    private class ReservationOnNextForwarder(private val subject: Subject<Activity>) : (Activity) -> Unit {
        override fun invoke(activity: Activity) = subject.onNext(activity)
    }

    /**
     * Every reassignment disposes the previous Disposable, so only the most recently assigned
     * subscription stays live.
     */
    private class DisposingProperty(initialValue: Disposable) : ObservableProperty<Disposable>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Disposable, newValue: Disposable) = oldValue.dispose()
    }

    /**
     * Returns the same captured instance on every call. All the Callable classes here behave the
     * same way.
     */
    private class RefreshResultCallable(private val activity: Activity) : Callable<Activity> {
        override fun call(): Activity = activity
    }

    private class ReservationExpiredLogger : Consumer<Activity.IdleState> {
        override fun accept(it: Activity.IdleState) {
            RemoteLogs.debugRemote(Timber.tag("Activity"), "reservation expired")
        }
    }

    /**
     * Keeps the same rental, so cancelling refers to the reservation that was active.
     */
    private class RentalStateMapper : (Activity.ReservationState.ActiveReservation) -> Activity.ReservationState.CancellingReservation {
        override fun invoke(rental: Activity.ReservationState.ActiveReservation) = Activity.ReservationState.CancellingReservation(rental.rental)
    }

    private class ReservationProcessingMapper : (Activity.ReservationState.ActiveReservation) -> Activity.ReservationState.ProcessingReservation {
        override fun invoke(rental: Activity.ReservationState.ActiveReservation) = Activity.ReservationState.ProcessingReservation(rental.rental)
    }

    /**
     * The Long value is ignored. Every emission becomes IDLE.
     */
    private class ActivityMapper : Function<Long, Activity.IdleState> {
        override fun apply(it: Long) = Activity.IdleState.IDLE
    }

    private class ValueCallable(private val activity: Activity) : Callable<Activity> {
        override fun call() = activity
    }

    // Rethrows a failed result, otherwise passes the first value on.
    private class ResultKeepFirst : BiFunction<Any, Result<*>, Any> {
        override fun apply(tripId: Any, rental: Result<*>): Any {
            // A failed Result throws here and fails the combined stream. A successful value is
            // discarded.
            rental.getOrThrow()
            return tripId
        }
    }

    private class CapturedActivityCallable(private val activity: Activity) : Callable<Activity> {
        override fun call() = activity
    }

    private class ConstantActivityCallable(private val activity: Activity) : Callable<Activity> {
        override fun call() = activity
    }

    /**
     * The incoming error is ignored and the error captured at construction is re-emitted. All the
     * error fallbacks below behave the same way.
     */
    private class RethrowErrorFallback(private val throwable: Throwable) : Function<Throwable, SingleSource<out Activity>> {
        override fun apply(it: Throwable) = Single.error<Activity>(throwable)
    }


    private class FixedActivityCallable(private val activity: Activity) : Callable<Activity> {
        override fun call() = activity
    }

    /**
     * Passes only true values, so false emissions are dropped.
     */
    private class IsConnectedFilter : Predicate<Boolean> {
        override fun test(it: Boolean) = it
    }
    private class ThrowableToSingleError(private val throwable: Throwable) : Function<Throwable, SingleSource<out Activity>> {
        override fun apply(it: Throwable): SingleSource<out Activity> {
            return Single.error<Activity>(throwable)
        }

    }
    private class StoredActivityCallable(private val activity: Activity) : Callable<Activity> {
        override fun call() = activity
    }
    private class OriginalErrorFallback(private val throwable: Throwable) : Function<Throwable, SingleSource<out Activity>> {
        override fun apply(it: Throwable) = Single.error<Activity>(throwable)
    }
    private class CapturedErrorFallback(private val throwable: Throwable) : Function<Throwable, SingleSource<out Activity>> {
        override fun apply(it: Throwable) = Single.error<Activity>(throwable)
    }
    private class ThrowableToSingle(private val throwable: Throwable) : Function<Throwable, SingleSource<out Activity>> {
        override fun apply(it: Throwable) = Single.error<Activity>(throwable)
    }

    private class ActivityCallable(private val activity: Activity) : Callable<Activity> {
        override fun call() = activity
    }
    /**
     * The incoming activity is ignored. The reservation always starts for the vehicle id captured
     * at construction.
     */
    private class TagActivityMapper(private val vehicleId: String) : (Activity) -> Activity.StartingReservation {
        override fun invoke(it: Activity): Activity.StartingReservation {
            return Activity.StartingReservation(vehicleId)
        }
    }
    private class StoredErrorFallback(private val throwable: Throwable) : Function<Throwable, SingleSource<out Activity>> {
        override fun apply(it: Throwable): SingleSource<out Activity> {
            return Single.error<Activity>(throwable)
        }
    }

    private class KnownActivityCallable(private val activity: Activity) : Callable<Activity> {
        override fun call() = activity
    }

    private class HeldActivityCallable(private val activity: Activity) : Callable<Activity> {
        override fun call() = activity
    }
    private class FixedErrorFallback(private val throwable: Throwable) : Function<Throwable, SingleSource<out Activity>> {
        override fun apply(it: Throwable) = Single.error<Activity>(throwable)
    }

    // Counts the failed action; once the count limit is reached and the vehicle model has
    // dismissible errors for the failure, emits a dismissal state, otherwise re-emits the error.
    private class ResolveRenewalFunction(private val controller: ActivityController,
                                         private val throwable: Throwable,
                                         private val rental:RentalStatus,
                                         private val action:RentalActionType) : Function<Optional<VehicleModel>, SingleSource<out Activity.RentalPhase>> {
        /**
         * Every call raises the failure count for this action first, so the current failure counts
         * even when no dismissal state can be built.
         */
        override fun apply(vehicleModelOptional: Optional<VehicleModel>): SingleSource<out Activity.RentalPhase> {
            val throwable =  this.throwable
            val vehicleModel = vehicleModelOptional.unwrap()
            // Dismissal is possible only for a RentalException on a vehicle with a known model.
            // Any other error keeps this null and is re-emitted.
            val dismissibleErrors = if (throwable is RentalException && vehicleModel != null) vehicleModel.dismissibleErrorsFor(throwable) else null
            rental.incrementCount(action)
            // The count limit is checked only when dismissible errors exist. A null list makes the
            // comparison false and takes the error branch.
            return if (dismissibleErrors?.let{rental.hasReachedCount(action, controller.getFlavorConfig().maxDismissalCount())} == true) {
                // The when is an expression with no else branch, so every RentalActionType needs
                // its own branch here.
                Single.just<Activity.RentalPhase>(when(action){
                    RentalActionType.CHECKOUT-> Activity.RentalPhase.RentalEndPolicyErrorDismissal(rental,
                            dismissibleErrors)
                    RentalActionType.PAUSE-> Activity.RentalPhase.PausedPolicyErrorDismissal(rental,
                            dismissibleErrors)
                }).cast(Activity.RentalPhase::class.java)
            } else {
                Single.error(throwable)
            }
        }
    }

    private class KnownErrorFallback(private val throwable: Throwable) : Function<Throwable, SingleSource<out Activity>> {
        override fun apply(it: Throwable) = Single.error<Activity>(throwable)
    }
    private class GivenActivityCallable(private val activity: Activity) : Callable<Activity> {
        override fun call() = activity
    }
    private class GivenErrorFallback(private val throwable: Throwable) : Function<Throwable, SingleSource<out Activity>> {
        override fun apply(it: Throwable): SingleSource<out Activity> {
            return Single.error<Activity>(throwable)
        }
    }

    private class CheckoutStateMapper : (Activity.RentalPhase.PausedRental) -> Activity.RentalPhase.Resuming {
        override fun invoke(resumeRental: Activity.RentalPhase.PausedRental)
                : Activity.RentalPhase.Resuming {
            return Activity.RentalPhase.Resuming(resumeRental.rental)
        }
    }
    private class PauseStateMapper : (Activity.VehicleSelected) -> Activity.StartingDirectRental {
        override fun invoke(it: Activity.VehicleSelected): Activity.StartingDirectRental {
            return Activity.StartingDirectRental(it.vehicle)
        }
    }
    private class RefreshEndedLogger : Consumer<Activity> {
        override fun accept(downstream: Activity) {
            RemoteLogs.debugRemote(Timber.tag("Activity"), "Refresh ended $downstream")
        }
    }

    private class RefreshErrorFallback(private val throwable: Throwable) : Function<Throwable, SingleSource<out Activity>> {
        override fun apply(it: Throwable): SingleSource<out Activity> {
            return Single.error<Activity>(throwable)
        }
    }
    /**
     * The mapping itself is done by the factory, and this class only adapts it to a function.
     */
    private class FromCurrentActivityMapper(private val factory: Activity.RentalActivityFactory) : (CurrentActivity) -> Activity {
        override fun invoke(it: CurrentActivity): Activity {

            return factory.fromCurrentActivity(it)
        }
    }
    /**
     * Its input is a Disposable, so it fits a subscribe hook. The value itself is not used.
     */
    private class RefreshBeganLogger : Consumer<Disposable> {
        override fun accept(disposable: Disposable) {
            RemoteLogs.debugRemote(Timber.tag("Activity"), "Refresh began")
        }
    }

    /**
     * Logs only locally, while RefreshFailedLogger sends the failure to the remote log.
     */
    private class RefreshErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Timber.e(throwable, "Refreshing current activity failed")
        }
    }
    private class RefreshFailedLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            RemoteLogs.errorRemote(Timber.tag("Activity"), throwable, "Refresh failed")
        }
    }
}
