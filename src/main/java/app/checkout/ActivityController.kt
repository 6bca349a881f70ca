/*
 * Keeps the single current rental activity in a BehaviorSubject and moves it through selection,
 * reservation, rental, pause and end by calling the rental API and publishing each resulting
 * state. Each transition method reads the current activity on subscription, checks the session and
 * the required source state, emits a transitioning state, runs the call and, on failure, may turn
 * the failure into a dismissal state or reconcile it with a fresh server read. refreshActivity
 * merges server state with local-only states before publishing. Observers share one stream that
 * drops repeats, replays the latest state, persists each state and schedules reservation expiry.
 */
package app.checkout

import analytics.tracking.Analytics
import com.quavedor.appreview.AppReviewController
import com.quavedor.common.ConnectivityMonitor
import com.quavedor.common.Optional
import com.quavedor.common.error.provider.ErrorPresenter
import app.configuration.ConfigurationRepository
import app.configuration.VehicleModelRepository
import app.rental.config.DismissibleError
import app.rental.config.RentalSystem
import com.quavedor.data.hub.model.Hub
import app.profile.ProfileRepository
import app.rental2.CurrentActivityRepository
import app.rental2.HubError
import app.rental2.RentalActionType
import app.rental2.RentalRepository
import com.quavedor.data.rental.model.RentalIdentifier
import com.quavedor.data.rental.model.RentalState
import com.quavedor.data.rental.model.RentalTarget
import f.c.t0.vehicle.model.VehicleExtended
import app.config.map.BaseConfig
import com.quavedor.location.LocationRepository
import app.core.logging.debugRemote
import app.core.logging.errorRemote
import app.core.logging.errorRemoteWithThrowable
import com.quavedor.session.UserSessionStateRepository
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.cast
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import io.reactivex.subjects.BehaviorSubject
import org.threeten.bp.Duration
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates
import app.modules.logging.RemoteLogs
import app.rental.config.VehicleModel
import app.rental.config.dismissibleErrorsFor
import app.rental2.RentalException
import app.rental2.RentalStatus
import com.quavedor.data.rental.model.RentalState as CurrentActivity
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.subjects.Subject
import java.util.concurrent.Callable
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import app.checkout.RentalActivity
import app.checkout.RentalActivity as Activity

/**
 * Several paths depend on flags in flavorConfig. isPushEnabled gates reserving, cancelling and
 * starting from a reservation. isLocationTrackingEnabled gates pausing. isScanningEnabled makes
 * transitions wait for a location fix. retryCount sets when a failed pause or checkout becomes
 * dismissible. The init block starts subscriptions that are never disposed, so they live as long
 * as the controller.
 */
class ActivityController(
        private val flavorConfig: BaseConfig,
        internal val rentalApi: RentalRepository,
        internal val uiConvertibleErrorMatcher: ErrorPresenter,
        private val userSessionStateRepository: UserSessionStateRepository,
        private val onboardingCoordinator: UserGuideLauncher,
        internal val userProfileRepository: ProfileRepository,
        internal val analytics: Analytics,
        private val currentActivityRepository: CurrentActivityRepository,
        private val vehicleModelsController: VehicleModelRepository,
        private val geolocationRepository: LocationRepository,
        private val transitionErrorRecorder: ActivityTransitionTracker,
        private val networkStateRepository: ConnectivityMonitor,
        internal val appReviewController: AppReviewController,
        private val configurationRepository: ConfigurationRepository
) {

    /**
     * Forwards each activity it is given to the subject's onNext. NextForwarder and
     * ReservationOnNextForwarder below have the same body.
     */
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
     * Disposes the previous Disposable after each assignment, so at most one held subscription
     * stays live through this property.
     */
    private class DisposingProperty(initialValue: Disposable) : ObservableProperty<Disposable>(initialValue) {
        override fun afterChange(property: KProperty<*>, oldValue: Disposable, newValue: Disposable) = oldValue.dispose()
    }

    /**
     * Returns the activity captured at construction. The other Activity callables in this class
     * share this body.
     */
    private class RefreshResultCallable(private val activity: Activity) : Callable<Activity> {
        override fun call(): Activity = activity
    }

    /**
     * Logs one remote debug line for each idle state it accepts and ignores the value itself.
     */
    private class ReservationExpiredLogger : Consumer<Activity.IdleState> {
        override fun accept(it: Activity.IdleState) {
            RemoteLogs.debugRemote(Timber.tag("Activity"), "reservation expired")
        }
    }

    /**
     * Builds the cancelling state from an active reservation. cancelReservation shows this state
     * while its cancel call runs.
     */
    private object CancelStateMapper : (Activity.ReservationState.ActiveReservation) -> Activity.ReservationState.CancellingReservation {
        override fun invoke(rental: Activity.ReservationState.ActiveReservation) = Activity.ReservationState.CancellingReservation(rental.currentReservation)
    }

    /**
     * Wraps the reservation into StartingRental, which startRentalFromReservation emits before its
     * check-in call.
     */
    private object StartReservedRentalMapper : (Activity.ReservationState.ActiveReservation) -> Activity.ReservationState.StartingRental {
        override fun invoke(rental: Activity.ReservationState.ActiveReservation) = Activity.ReservationState.StartingRental(rental.currentReservation)
    }

    /**
     * Maps any timer tick value to the shared IDLE state.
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
            // getOrThrow throws the stored exception of a failed Result, which ends apply with
            // that error.
            rental.getOrThrow()
            // When the Result succeeded, the first argument passes through untouched.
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
     * Ignores the incoming error and re-emits the throwable captured at construction. The other
     * ErrorFallback classes and ThrowableToSingle share this body.
     */
    private class RethrowErrorFallback(private val throwable: Throwable) : Function<Throwable, SingleSource<out Activity>> {
        override fun apply(it: Throwable) = Single.error<Activity>(throwable)
    }


    private class FixedActivityCallable(private val activity: Activity) : Callable<Activity> {
        override fun call() = activity
    }

    /**
     * Passes only true values, such as a connectivity flag that reports a connection.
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
     * Ignores the old activity and yields StartingReservation for the captured vehicle id.
     * reserveVehicle shows this state while the reserve call runs.
     */
    private class ReservationRequestMapper(private val vehicleId: String) : (Activity) -> Activity.StartingReservation {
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
        override fun apply(vehicleModelOptional: Optional<VehicleModel>): SingleSource<out Activity.RentalPhase> {
            val throwable =  this.throwable
            // unwrap yields null when no vehicle model is present, and that leaves
            // dismissibleErrors null.
            val vehicleModel = vehicleModelOptional.unwrap()
            // Only a RentalException with a known model can have dismissible errors. Any other
            // throwable goes straight to the error branch below.
            val dismissibleErrors = if (throwable is RentalException && vehicleModel != null) vehicleModel.dismissibleErrorsFor(throwable) else null
            // The count goes up before the check below, so the failure being handled already
            // counts toward the limit.
            rental.incrementCount(action)
            // The let block runs only when dismissibleErrors is non-null. A null leaves the whole
            // expression null, which does not equal true, so the original error is re-emitted.
            return if (dismissibleErrors?.let{rental.hasReachedCount(action, controller.flavorConfig.retryCount)} == true) {
                // The chosen dismissal state carries the rental with its updated counts and the
                // errors the user may dismiss.
                Single.just<Activity.RentalPhase>(when(action){
                    // A checkout failure yields RentalEndPolicyErrorDismissal, which is the source
                    // state checkoutAndDismiss accepts.
                    RentalActionType.CHECKOUT-> Activity.RentalPhase.RentalEndPolicyErrorDismissal(rental,
                            dismissibleErrors)
                    // A pause failure yields PausedPolicyErrorDismissal, which is the source state
                    // pauseAndDismiss requires.
                    RentalActionType.PAUSE-> Activity.RentalPhase.PausedPolicyErrorDismissal(rental,
                            dismissibleErrors)
                }).cast(Activity.RentalPhase::class.java)
            } else {
                // Re-emitting the original throwable hands it to the caller's later error steps:
                // the hub-configuration refresh and the server reconciliation.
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

    /**
     * Carries the paused rental into Resuming, the state resumeRental shows while its call runs.
     */
    private object ResumeStateMapper : (Activity.RentalPhase.PausedRental) -> Activity.RentalPhase.Resuming {
        override fun invoke(resumeRental: Activity.RentalPhase.PausedRental)
                : Activity.RentalPhase.Resuming {
            return Activity.RentalPhase.Resuming(resumeRental.rental)
        }
    }
    /**
     * Carries the selected vehicle into StartingDirectRental, the state checkIn shows while its
     * call runs.
     */
    private object StartRentalMapper : (Activity.VehicleSelected) -> Activity.StartingDirectRental {
        override fun invoke(it: Activity.VehicleSelected): Activity.StartingDirectRental {
            return Activity.StartingDirectRental(it.vehicle)
        }
    }
    /**
     * Logs the resulting activity remotely when a refresh succeeds.
     */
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
     * Delegates to fromCurrentActivity on the given factory.
     */
    private class FromCurrentActivityMapper(private val factory: Activity.FACTORY) : (CurrentActivity) -> Activity {
        override fun invoke(it: CurrentActivity): Activity {

            return factory.fromCurrentActivity(it)
        }
    }
    /**
     * Logs remotely when a refresh is subscribed and ignores the Disposable.
     */
    private class RefreshBeganLogger : Consumer<Disposable> {
        override fun accept(disposable: Disposable) {
            RemoteLogs.debugRemote(Timber.tag("Activity"), "Refresh began")
        }
    }

    /**
     * Logs a refresh failure locally through Timber.
     */
    private class RefreshErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Timber.e(throwable, "Refreshing current activity failed")
        }
    }
    /**
     * Logs a refresh failure remotely, with the throwable attached.
     */
    private class RefreshFailedLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            RemoteLogs.errorRemote(Timber.tag("Activity"), throwable, "Refresh failed")
        }
    }


    /**
     * Holds the current activity in one place. Every transition, refresh and expiry writes to it
     * with onNext, and currentActivity reads its latest value.
     */
    private val activityBehaviorSubject: BehaviorSubject<RentalActivity>

    /**
     * A shared view of the subject, built in init. A late subscriber receives the latest state at
     * once.
     */
    internal val activityObservable: Observable<RentalActivity>

    // Replacing the refresh subscription disposes the previous one.
    private var activityRefreshDisposable: Disposable by Delegates.observable<Disposable>(Disposables.empty()) { _, oldValue, _ ->
        oldValue.dispose()
    }

    /**
     * The property initializers above run before this block. activityRefreshDisposable therefore
     * already has its delegate when a connectivity or login emission calls refresh from here.
     */
    init {
        // Restores the persisted activity through the factory. When nothing is stored, the
        // controller starts as IDLE.
        val initialActivity = currentActivityRepository.getCurrentActivity().unwrap()?.let(RentalActivity.FACTORY::fromCurrentActivity)
                ?: RentalActivity.IdleState.IDLE

        // createDefault makes the subject's value non-null from the start, and currentActivity
        // relies on that.
        activityBehaviorSubject = BehaviorSubject.createDefault(initialActivity)

        // distinctUntilChanged drops any state equal to the previous one. replay(1) hands the
        // latest state to each new subscriber. refCount keeps one upstream subscription while
        // anyone listens. The permanent subscription below keeps that count above zero, so the
        // replayed value is never lost.
        activityObservable = activityBehaviorSubject.distinctUntilChanged().replay(1).refCount()

        // Persists each distinct state and arms reservation expiry. The subscription is never
        // disposed.
        activityObservable
                .doOnNext {
                    // Saves each new state so that init can restore it later through
                    // getCurrentActivity.
                    currentActivityRepository.setCurrentActivity(it.toActivity())
                    Timber.tag("Activity").debugRemote("new activity $it")
                }
                .switchMapCompletable { activity ->
                    when {
                        // When a new state arrives, switchMapCompletable drops the previous inner
                        // Completable. Leaving ActiveReservation therefore cancels its pending
                        // expiry timer, and other states wait forever without a timer.
                        activity is RentalActivity.ReservationState.ActiveReservation -> {
                            // Example: a reservation with 900 seconds left emits IDLE after 900
                            // seconds, unless another state arrives first.
                            returnToIdleAfter(activity.currentReservation.remainingTime)
                        }
                        else -> Completable.never()
                    }
                }
                .subscribe()

        // Each connectivity emission of true triggers refresh, and false values are filtered out,
        // so a reconnect resyncs with the server.
        networkStateRepository.observeConnectivity()
                .filter { it }
                .subscribe { refresh() }

        // skip(1) ignores the first login-state emission, so only later changes trigger refresh.
        userSessionStateRepository.observeUserLoggedIn()
                .skip(1)
                .subscribe {
                    refresh()
                }

        // Passes the same shared stream to transitionErrorRecorder, so it sees exactly the
        // distinct states the subject publishes.
        this.transitionErrorRecorder.observeActivity(activityObservable)
    }

    /**
     * This is the last step of refreshActivity. When the server reports an active or paused rental
     * and the previous local state was any rental phase, the new rental receives the old rental's
     * counts through copyCountsFrom. The failure counts that ResolveRenewalFunction increments
     * thus follow the rental across a refresh. Every other state passes through unchanged.
     */
    private fun mergeRentalState(oldActivity: RentalActivity, newActivity: RentalActivity): RentalActivity {
        when {
            newActivity is RentalActivity.RentalPhase.PausedRental || newActivity is RentalActivity.RentalPhase.ActiveRental -> {
                // The cast holds because the enclosing branch matched only PausedRental or
                // ActiveRental, both subtypes of RentalPhase.
                if (oldActivity is RentalActivity.RentalPhase) {
                    (newActivity as RentalActivity.RentalPhase).rental.copyCountsFrom(oldActivity.rental)
                }
            }
        }
        return newActivity
    }

    /**
     * Keeps a pending dismissal state when the server still reports the same rental. Example: an
     * old RentalEndPolicyErrorDismissal with a server ActiveRental stays the dismissal. An old
     * PausedPolicyErrorDismissal with a server PausedRental takes PausedRental, because for a
     * paused server state only the checkout dismissal is kept.
     */
    private fun pickRentalActivity(oldActivity: RentalActivity, newActivity: RentalActivity): RentalActivity {
        return when {
            newActivity is RentalActivity.RentalPhase.ActiveRental -> {
                when (oldActivity) {
                    is RentalActivity.RentalPhase.RentalEndPolicyErrorDismissal, is RentalActivity.RentalPhase.PausedPolicyErrorDismissal -> oldActivity
                    else -> newActivity
                }
            }
            newActivity is RentalActivity.RentalPhase.PausedRental -> {
                when (oldActivity) {
                    is RentalActivity.RentalPhase.RentalEndPolicyErrorDismissal -> oldActivity
                    else -> newActivity
                }
            }
            else -> newActivity
        }
    }

    /**
     * A server state that is not active cannot replace a local RentalEnded, so a refresh leaves
     * the ended state in place. An active server state does replace it.
     */
    private fun keepRentalEnded(oldActivity: RentalActivity, newActivity: RentalActivity): RentalActivity {
        if (oldActivity is RentalActivity.RentalEnded && !newActivity.isActive()) {
            return oldActivity
        }
        return newActivity
    }

    /**
     * Keeps a local VehicleSelected unless the server reports an active state, so a refresh does
     * not clear the user's selection.
     */
    private fun keepVehicleSelection(oldActivity: RentalActivity, newActivity: RentalActivity): RentalActivity {
        if (oldActivity is RentalActivity.VehicleSelected && !newActivity.isActive()) {
            return oldActivity
        }
        return newActivity
    }

    /**
     * Maps each RentalTarget subtype to a fixed key string. The when lists HubTarget,
     * ExternalTarget and ZoneTarget with no else branch, so a new subtype needs its own case here.
     */
    internal fun rentalTypeKeyOf(target: RentalTarget): String {
        return when (target) {
            is RentalTarget.HubTarget -> "hub"
            is RentalTarget.ExternalTarget -> "external_id"
            is RentalTarget.ZoneTarget -> "zone"
        }
    }

    /**
     * Only failed pause or end-of-rental calls get a second chance. The vehicle model is loaded,
     * and ResolveRenewalFunction either turns the error into a dismissal state or re-emits it.
     * Failures of every other transition are re-emitted unchanged.
     */
    private fun recoverFromError(
            activitySingle: Single<RentalActivity>,
            transitioningActivity: RentalActivity
    ): Single<RentalActivity> = activitySingle.onErrorResumeNext { throwable: Throwable ->
        when {
            // The RentalPhase check smart-casts transitioningActivity, so its rental can be read
            // below.
            transitioningActivity is RentalActivity.RentalPhase && (transitioningActivity is RentalActivity.RentalPhase.Pausing || transitioningActivity is RentalActivity.RentalPhase.EndingRental) -> {
                val onErrorResumeNext = transitioningActivity.rental.let { rental ->
                    val vehicleModelSingle = vehicleModelsController.getVehicleModel(rental.vehicle.modelId)
                            .firstOrError()
                    // EndingRental counts as CHECKOUT and Pausing counts as PAUSE for the
                    // per-action failure counts.
                    val actionType = if (transitioningActivity is RentalActivity.RentalPhase.EndingRental) RentalActionType.CHECKOUT else RentalActionType.PAUSE
                    // If loading the vehicle model fails or yields nothing, that error propagates
                    // in place of the original failure, because flatMap never runs.
                    vehicleModelSingle.flatMap(ResolveRenewalFunction(this, throwable, rental, actionType))
                }
                onErrorResumeNext
            }
            else -> Single.error<RentalActivity>(throwable)
        }
    }

    /**
     * When scanning is enabled, the transition waits for the first location result, keeps the
     * original value and drops the location. An error or an empty location stream fails the whole
     * Single. With scanning disabled, the Single is returned as is.
     */
    private fun <T> zipWithLocation(activitySingle: Single<T>): Single<T> {
        return geolocationRepository.takeIf { flavorConfig.isScanningEnabled }
                ?.locationResults
                ?.firstOrError()
                ?.let { location -> activitySingle.zipWith(location) { activity, _ -> activity } }
                ?: activitySingle
    }

    /**
     * Schedules a reservation's return to IDLE. Duration.seconds drops the fractional part, so 0.8
     * seconds left counts as 0 and IDLE goes out at once, while 120.5 seconds waits 120 seconds. A
     * negative remaining time also emits at once. The IDLE emission then reaches the switchMap in
     * init, which replaces this Completable.
     */
    private fun returnToIdleAfter(duration: Duration): Completable {
        return when {
            duration.seconds <= 0 -> Single.just(RentalActivity.IdleState.IDLE)
                    .doOnSuccess(activityBehaviorSubject::onNext)
                    .ignoreElement()
            else -> Single.timer(duration.seconds, TimeUnit.SECONDS)
                    .map { RentalActivity.IdleState.IDLE }
                    .doOnSuccess(activityBehaviorSubject::onNext)
                    .doOnSuccess { Timber.tag("Activity").debugRemote("Reservation expired") }
                    .ignoreElement()
        }
    }

    /**
     * Reserves a vehicle from any current state, because the cast below accepts every
     * RentalActivity. The flavor check throws as soon as this method is called, before any
     * Completable exists. Callers such as reserve therefore see the exception directly, while the
     * defer in reserveSelectedVehicle turns it into an error signal.
     */
    private fun reserveVehicle(vehicleId: String, data: Map<String, String> = emptyMap()): Completable {
        if (!flavorConfig.isPushEnabled) throw IllegalStateException("Reservation isn't supported in this flavor")

        // Wraps the reserve call so that the returned reservation becomes ActiveReservation.
        // Analytics fire on subscribe, on error and on success.
        val reserveAction = { _: RentalActivity ->
            rentalApi.reserve(vehicleId, data)
                    .map(RentalActivity.ReservationState::ActiveReservation)
                    .doOnSubscribe {
                        // The vehicle id and the extra data are logged remotely when the reserve
                        // call is subscribed.
                        Timber.tag("Activity").debugRemote("reserve began: vehicle_id=$vehicleId data=$data")
                        analytics.trackEventWithData(
                                "reservation_starting",
                                "vehicle_id" to vehicleId
                        )
                    }
                    .doOnError {
                        // A failed reservation resets the checkout count in appReviewController,
                        // as the other failed actions in this class do.
                        appReviewController.resetCheckoutCount()
                        analytics.trackEventWithData(
                                "reservation_failed",
                                "vehicle_id" to vehicleId
                        )
                    }
                    .doOnSuccess {
                        // The success event uses the vehicle and reservation that the server
                        // returned, not the requested vehicle id.
                        it.currentReservation.let { reservation ->
                            analytics.trackEventWithData(
                                    "reservation_started",
                                    "vehicle_id" to reservation.vehicle.id,
                                    "reservation_id" to reservation.id
                            )
                        }
                    }
        }
        val toTransitioningActivity = ReservationRequestMapper(vehicleId)

        // fromCallable reads currentActivity at subscription, not when reserveVehicle is called,
        // so every check below uses the state at that moment.
        return zipWithLocation(Single.fromCallable { currentActivity })
                .flatMapMaybe { activity ->
                    when {
                        // Without an active session the user guide opens and the Maybe ends empty,
                        // so the Completable finishes without reserving.
                        userSessionStateRepository.isSessionActive() -> {
                            (activity as? RentalActivity)?.let { from -> Maybe.fromCallable { from } }
                                    ?: run {
                                        Timber.tag("Activity").errorRemote("Transition from $activity to ${RentalActivity.ReservationState.ActiveReservation::class.java} state is not supported")
                                        Maybe.empty<RentalActivity>()
                                    }
                        }
                        else -> {
                            onboardingCoordinator.openUserGuide()
                            Maybe.empty<RentalActivity>()
                        }
                    }
                }
                .flatMapObservable { oldActivity ->
                    val transitioningActivity = toTransitioningActivity(oldActivity)

                    // Each transition runs this pipeline. startWith publishes the transitioning
                    // state before the call. recoverFromError may convert the error. An UnknownHub
                    // error triggers a configuration refresh. Any remaining error is checked
                    // against a fresh server read. Every emitted state goes into the subject, and
                    // a final error passes to ErrorFallbackMapper.
                    reserveAction(oldActivity).cast<RentalActivity>()
                            .let { recoverFromError(it, transitioningActivity) }
                            .doOnError {
                                // Only errors still present after recoverFromError reach this
                                // step. doOnError only observes them and does not consume them.
                                when (it) {
                                    is HubError.UnknownHub -> configurationRepository.triggerRefresh()
                                    else -> {
                                        // Ignore error.
                                    }
                                }
                            }
                            .onErrorResumeNext { originalTransitionError: Throwable ->
                                refreshActivity()
                                        .doOnError {
                                            // If the server read also fails, the subject goes back
                                            // to the state before the transition, which undoes the
                                            // transitioning state. The original error is passed
                                            // on, not the refresh error.
                                            Timber.tag("Activity").debugRemote("Reverting activity: $oldActivity")
                                            activityBehaviorSubject.onNext(oldActivity)
                                        }
                                        .onErrorResumeNext { _: Throwable -> Single.error<RentalActivity>(originalTransitionError) }
                                        .flatMap { newActivity ->
                                            when (newActivity) {
                                                is RentalActivity.ReservationState.ActiveReservation -> Single.just(newActivity)
                                                else -> {
                                                    // A server state of ActiveReservation means the
                                                    // reservation went through despite the error and
                                                    // counts as success. Any other server state is
                                                    // published as current, yet the original error still
                                                    // ends the Completable.
                                                    Timber.tag("Activity").debugRemote("Suppressing transition error")
                                                    activityBehaviorSubject.onNext(newActivity)
                                                    Single.error<RentalActivity.ReservationState.ActiveReservation>(originalTransitionError)
                                                }
                                            }
                                        }
                            }
                            .toObservable()
                            .startWith(transitioningActivity)
                }
                .doOnNext(activityBehaviorSubject::onNext)
                .ignoreElements()
                .onErrorResumeNext(ErrorFallbackMapper(this))
    }

    /**
     * Adds logging and analytics to a start-rental Single without changing its result. eventData
     * is built once. A direct check-in yields only the vehicle identifier pair, a start from a
     * reservation also adds reservation_id, and rental_started puts rental_id in front of those.
     */
    private fun startRentalWithLogging(
            startRentalSingle: Single<RentalActivity.RentalPhase.ActiveRental>,
            vehicleIdentifier: RentalIdentifier,
            currentActivity: RentalActivity.ReservationState.ActiveReservation? = null
    ): Single<RentalActivity.RentalPhase.ActiveRental> {
        val eventData = listOfNotNull(
                vehicleIdentifier.toPair(),
                currentActivity?.let { "reservation_id" to it.currentReservation.id }).toTypedArray()
        return startRentalSingle
                .doOnSubscribe {
                    Timber.tag("Activity").d("startRental began vehicleIdentifier=$vehicleIdentifier reservation=$currentActivity")
                    analytics.trackEventWithData("rental_starting", *eventData)
                }
                .doOnError {
                    // A failed start is logged remotely with its throwable, then tracked, and then
                    // the app review checkout count is reset.
                    Timber.tag("Activity").errorRemoteWithThrowable(it, "startRental error")
                    analytics.trackEventWithData("rental_start_failed", *eventData)
                    appReviewController.resetCheckoutCount()
                }
                .doOnSuccess {
                    // rental_started uses the id of the rental the server returned.
                    it.rental.let { rental ->
                        analytics.trackEventWithData("rental_started", "rental_id" to rental.id, *eventData)
                    }
                }
    }

    /**
     * Reads the server's current activity and combines it with the latest local state. Because
     * activityObservable replays, firstOrError gets the current value at once. The four steps run
     * in order, and each sees the previous result: keep the selection, keep the ended state, keep
     * a dismissal, then carry the counts. The result is returned, not published, so each caller
     * decides whether to push it.
     */
    private fun refreshActivity(): Single<RentalActivity> {
        val newActivitySingle = rentalApi.getCurrentActivity()
                .map(RentalActivity.FACTORY::fromCurrentActivity)

        val oldActivitySingle = activityObservable.firstOrError()

        return newActivitySingle.zipWith(oldActivitySingle)
                .map { (newActivity, oldActivity) ->
                    newActivity
                            .let { keepVehicleSelection(oldActivity, it) }
                            .let { keepRentalEnded(oldActivity, it) }
                            .let { pickRentalActivity(oldActivity, it) }
                            .let { mergeRentalState(oldActivity, it) }
                }
                .doOnSuccess { Timber.tag("Activity").debugRemote("Refresh ended") }
                .doOnError { Timber.tag("Activity").debugRemote("Refresh failed") }
                .doOnSubscribe { Timber.tag("Activity").debugRemote("Refresh began") }
    }

    /**
     * Moves only a RentalEnded state to IDLE. For any other state it logs an error remotely and
     * leaves the state as is. setIdle refuses RentalEnded, so of the two methods this one leaves
     * the ended state.
     */
    fun resetToIdle() {
        when {
            currentActivity is RentalActivity.RentalEnded -> activityBehaviorSubject.onNext(RentalActivity.IdleState.IDLE)
            else -> Timber.tag("Activity").errorRemote("Invalid transition from $currentActivity to Activity.Idle state")
        }
    }

    /**
     * Abandon a reservation.
     */
    fun cancelReservation(): Completable {
        // check throws IllegalStateException as soon as this method is called, before the
        // Completable is built.
        check(flavorConfig.isPushEnabled) { "Reservation cancel isn't supported in this flavor" }

        // The cancel call completes without a value, so toSingleDefault supplies IDLE as the
        // resulting state.
        val cancelReservationAction = { activeReservation: RentalActivity.ReservationState.ActiveReservation ->
            rentalApi.cancelReservation()
                    .toSingleDefault(RentalActivity.IdleState.IDLE)
                    .doOnSubscribe {
                        // The ids come from the active reservation captured before the call,
                        // because the cancel call returns no reservation data.
                        analytics.trackEventWithData(
                                "reservation_canceling",
                                "vehicle_id" to activeReservation.currentReservation.vehicle.id,
                                "reservation_id" to activeReservation.currentReservation.id
                        )
                    }
                    .doOnError { error ->
                        Timber.tag("Activity").errorRemoteWithThrowable(error, "cancelReservation failed")
                        analytics.trackEventWithData(
                                "reservation_cancelation_failed",
                                "vehicle_id" to activeReservation.currentReservation.vehicle.id,
                                "reservation_id" to activeReservation.currentReservation.id
                        )
                        // A failed cancel is logged, tracked with the captured ids, and then
                        // resets the app review checkout count.
                        appReviewController.resetCheckoutCount()
                    }
                    .doOnSuccess {
                        Timber.tag("Activity").debugRemote("cancelReservation began")
                        analytics.trackEventWithData(
                                "reservation_canceled",
                                "vehicle_id" to activeReservation.currentReservation.vehicle.id,
                                "reservation_id" to activeReservation.currentReservation.id
                        )
                    }
        }
        val toTransitioningActivity = CancelStateMapper

        // Unlike the reservation and rental transitions, cancelling does not wait for a location
        // fix.
        return Single.fromCallable { currentActivity }
                .flatMapMaybe { activity ->
                    when {
                        // Only an ActiveReservation can be cancelled. From any other state, an
                        // error is logged and nothing is sent.
                        userSessionStateRepository.isSessionActive() -> {
                            (activity as? RentalActivity.ReservationState.ActiveReservation)?.let { from -> Maybe.fromCallable { from } }
                                    ?: run {
                                        Timber.tag("Activity").errorRemote("Transition from $activity to ${RentalActivity.IdleState::class.java} state is not supported")
                                        Maybe.empty<RentalActivity.ReservationState.ActiveReservation>()
                                    }
                        }
                        else -> {
                            // Without a session the user guide opens and the Completable completes
                            // without a cancel call.
                            onboardingCoordinator.openUserGuide()
                            Maybe.empty<RentalActivity.ReservationState.ActiveReservation>()
                        }
                    }
                }
                .flatMapObservable { oldActivity ->
                    val transitioningActivity = toTransitioningActivity(oldActivity)

                    // Follows the same pipeline as reserveVehicle. Here recoverFromError only
                    // re-emits, because CancellingReservation is neither Pausing nor EndingRental.
                    cancelReservationAction(oldActivity).cast<RentalActivity>()
                            .let { recoverFromError(it, transitioningActivity) }
                            .doOnError {
                                when (it) {
                                    is HubError.UnknownHub -> configurationRepository.triggerRefresh()
                                    else -> {
                                        // Ignore error.
                                    }
                                }
                            }
                            .onErrorResumeNext { originalTransitionError: Throwable ->
                                refreshActivity()
                                        .doOnError {
                                            // When the server read fails too, the active
                                            // reservation is restored in place of the cancelling
                                            // state.
                                            Timber.tag("Activity").debugRemote("Reverting activity: $oldActivity")
                                            activityBehaviorSubject.onNext(oldActivity)
                                        }
                                        .onErrorResumeNext { _: Throwable -> Single.error<RentalActivity>(originalTransitionError) }
                                        .flatMap { newActivity ->
                                            when (newActivity) {
                                                is RentalActivity.IdleState -> Single.just(newActivity)
                                                else -> {
                                                    // If the server already shows IdleState, the cancel
                                                    // counts as done. Any other server state is
                                                    // published, and the original error still fails the
                                                    // Completable.
                                                    Timber.tag("Activity").debugRemote("Suppressing transition error")
                                                    activityBehaviorSubject.onNext(newActivity)
                                                    Single.error<RentalActivity.IdleState>(originalTransitionError)
                                                }
                                            }
                                        }
                            }
                            .toObservable()
                            .startWith(transitioningActivity)
                }
                .doOnNext(activityBehaviorSubject::onNext)
                .ignoreElements()
                .onErrorResumeNext(ErrorFallbackMapper(this))
    }

    /**
     * Checkout the selected rental.
     * Should only be called when a [RentalActivity.RentalPhase.ActiveRental] is the current activity.
     */
    fun checkout(checkoutTarget: Single<Optional<RentalTarget>>): Completable {
        // CheckoutAction gets an empty list here, while checkoutAndDismiss passes the errors the
        // user chose to dismiss.
        val checkoutAction = CheckoutAction(this, checkoutTarget, emptyList())
        // EndedStateMapper supplies the transitioning state. recoverFromError acts on it only if
        // it is Pausing or EndingRental.
        val toTransitioningActivity = EndedStateMapper

        // Like reservation and rental start, checkout waits for a first location when scanning is
        // enabled.
        return zipWithLocation(Single.fromCallable { currentActivity })
                .flatMapMaybe { activity ->
                    when {
                        // Only ActiveRental is accepted as the source. A paused rental goes
                        // through checkoutRental instead.
                        userSessionStateRepository.isSessionActive() -> {
                            (activity as? RentalActivity.RentalPhase.ActiveRental)?.let { from -> Maybe.fromCallable { from } }
                                    ?: run {
                                        Timber.tag("Activity").errorRemote("Transition from $activity to ${RentalActivity.RentalEnded::class.java} state is not supported")
                                        Maybe.empty<RentalActivity.RentalPhase.ActiveRental>()
                                    }
                        }
                        else -> {
                            onboardingCoordinator.openUserGuide()
                            Maybe.empty<RentalActivity.RentalPhase.ActiveRental>()
                        }
                    }
                }
                .flatMapObservable { oldActivity ->
                    val transitioningActivity = toTransitioningActivity(oldActivity)

                    // A failed checkout may come back from recoverFromError as a dismissal state,
                    // which then becomes current instead of an error.
                    checkoutAction(oldActivity).cast<RentalActivity>()
                            .let { recoverFromError(it, transitioningActivity) }
                            .doOnError {
                                when (it) {
                                    is HubError.UnknownHub -> configurationRepository.triggerRefresh()
                                    else -> {
                                        // Ignore error.
                                    }
                                }
                            }
                            .onErrorResumeNext { originalTransitionError: Throwable ->
                                refreshActivity()
                                        .doOnError {
                                            // When the server read also fails, the active rental
                                            // is restored in place of the transitioning state.
                                            Timber.tag("Activity").debugRemote("Reverting activity: $oldActivity")
                                            activityBehaviorSubject.onNext(oldActivity)
                                        }
                                        .onErrorResumeNext { _: Throwable -> Single.error<RentalActivity>(originalTransitionError) }
                                        .flatMap { newActivity ->
                                            when (newActivity) {
                                                is RentalActivity.RentalEnded -> Single.just(newActivity)
                                                else -> {
                                                    // A server RentalEnded counts as success. Anything
                                                    // else is published, and the original error is kept.
                                                    Timber.tag("Activity").debugRemote("Suppressing transition error")
                                                    activityBehaviorSubject.onNext(newActivity)
                                                    Single.error<RentalActivity.RentalEnded>(originalTransitionError)
                                                }
                                            }
                                        }
                            }
                            .toObservable()
                            .startWith(transitioningActivity)
                }
                .doOnNext(activityBehaviorSubject::onNext)
                .ignoreElements()
                .onErrorResumeNext(ErrorFallbackMapper(this))
    }

    /**
     * Attempt to checkout the selected rental.
     * Allows specifying which errors can be dismissed or not.
     */
    fun checkoutAndDismiss(checkoutTarget: Single<Optional<RentalTarget>>, dismissErrors: List<DismissibleError>): Completable {
        // Passes the errors the user chose to dismiss on to CheckoutAction.
        val checkoutAction = CheckoutAction(this, checkoutTarget, dismissErrors)
        val toTransitioningActivity = EndedStateMapper

        return zipWithLocation(Single.fromCallable { currentActivity })
                .flatMapMaybe { activity ->
                    when {
                        // The source must be the RentalEndPolicyErrorDismissal that a failed
                        // checkout produces, so this method is the retry step after that
                        // dismissal.
                        userSessionStateRepository.isSessionActive() -> {
                            (activity as? RentalActivity.RentalPhase.RentalEndPolicyErrorDismissal)?.let { from -> Maybe.fromCallable { from } }
                                    ?: run {
                                        Timber.tag("Activity").errorRemote("Transition from $activity to ${RentalActivity.RentalEnded::class.java} state is not supported")
                                        Maybe.empty<RentalActivity.RentalPhase.RentalEndPolicyErrorDismissal>()
                                    }
                        }
                        else -> {
                            onboardingCoordinator.openUserGuide()
                            Maybe.empty<RentalActivity.RentalPhase.RentalEndPolicyErrorDismissal>()
                        }
                    }
                }
                .flatMapObservable { oldActivity ->
                    val transitioningActivity = toTransitioningActivity(oldActivity)

                    // If this retry fails again, recoverFromError may turn the failure into a
                    // dismissal state once more.
                    checkoutAction(oldActivity).cast<RentalActivity>()
                            .let { recoverFromError(it, transitioningActivity) }
                            .doOnError {
                                when (it) {
                                    is HubError.UnknownHub -> configurationRepository.triggerRefresh()
                                    else -> {
                                        // Ignore error.
                                    }
                                }
                            }
                            .onErrorResumeNext { originalTransitionError: Throwable ->
                                refreshActivity()
                                        .doOnError {
                                            // When the server read fails, the dismissal state is
                                            // restored, so the user can choose again.
                                            Timber.tag("Activity").debugRemote("Reverting activity: $oldActivity")
                                            activityBehaviorSubject.onNext(oldActivity)
                                        }
                                        .onErrorResumeNext { _: Throwable -> Single.error<RentalActivity>(originalTransitionError) }
                                        .flatMap { newActivity ->
                                            when (newActivity) {
                                                is RentalActivity.RentalEnded -> Single.just(newActivity)
                                                else -> {
                                                    Timber.tag("Activity").debugRemote("Suppressing transition error")
                                                    activityBehaviorSubject.onNext(newActivity)
                                                    Single.error<RentalActivity.RentalEnded>(originalTransitionError)
                                                }
                                            }
                                        }
                            }
                            .toObservable()
                            .startWith(transitioningActivity)
                }
                .doOnNext(activityBehaviorSubject::onNext)
                .ignoreElements()
                .onErrorResumeNext(ErrorFallbackMapper(this))
    }

    /**
     * Checkout the paused rental.
     * Should only be called when a [RentalActivity.RentalPhase.PausedRental] is the current activity.
     *
     * @param checkoutTarget A single that resolves to the target location for the checkout.
     */
    fun checkoutRental(checkoutTarget: Single<Optional<RentalTarget>>): Completable {
        // Uses an empty dismiss list, as checkout does.
        val checkoutAction = CheckoutAction(this, checkoutTarget, emptyList())
        val toTransitioningActivity = EndedStateMapper

        return zipWithLocation(Single.fromCallable { currentActivity })
                .flatMapMaybe { activity ->
                    when {
                        // Accepts only PausedRental, so a paused rental can be ended without
                        // resuming first.
                        userSessionStateRepository.isSessionActive() -> {
                            (activity as? RentalActivity.RentalPhase.PausedRental)?.let { from -> Maybe.fromCallable { from } }
                                    ?: run {
                                        Timber.tag("Activity").errorRemote("Transition from $activity to ${RentalActivity.RentalEnded::class.java} state is not supported")
                                        Maybe.empty<RentalActivity.RentalPhase.PausedRental>()
                                    }
                        }
                        else -> {
                            onboardingCoordinator.openUserGuide()
                            Maybe.empty<RentalActivity.RentalPhase.PausedRental>()
                        }
                    }
                }
                .flatMapObservable { oldActivity ->
                    val transitioningActivity = toTransitioningActivity(oldActivity)

                    // Because the transitioning state again comes from EndedStateMapper, a failure
                    // here can also reach ResolveRenewalFunction through recoverFromError.
                    checkoutAction(oldActivity).cast<RentalActivity>()
                            .let { recoverFromError(it, transitioningActivity) }
                            .doOnError {
                                when (it) {
                                    is HubError.UnknownHub -> configurationRepository.triggerRefresh()
                                    else -> {
                                        // Ignore error.
                                    }
                                }
                            }
                            .onErrorResumeNext { originalTransitionError: Throwable ->
                                refreshActivity()
                                        .doOnError {
                                            Timber.tag("Activity").debugRemote("Reverting activity: $oldActivity")
                                            activityBehaviorSubject.onNext(oldActivity)
                                        }
                                        .onErrorResumeNext { _: Throwable -> Single.error<RentalActivity>(originalTransitionError) }
                                        .flatMap { newActivity ->
                                            when (newActivity) {
                                                is RentalActivity.RentalEnded -> Single.just(newActivity)
                                                else -> {
                                                    Timber.tag("Activity").debugRemote("Suppressing transition error")
                                                    activityBehaviorSubject.onNext(newActivity)
                                                    Single.error<RentalActivity.RentalEnded>(originalTransitionError)
                                                }
                                            }
                                        }
                            }
                            .toObservable()
                            .startWith(transitioningActivity)
                }
                .doOnNext(activityBehaviorSubject::onNext)
                .ignoreElements()
                .onErrorResumeNext(ErrorFallbackMapper(this))
    }

    @Synchronized
    fun refresh() {
        when {
            // With a session, the server state is fetched unless a transition is under way.
            // Without a session, an active state is forced to IDLE and any other state stays.
            userSessionStateRepository.isSessionActive() -> {
                when {
                    // A refresh result here would be pushed into the subject while the transition
                    // pipeline is still emitting into it.
                    currentActivity.isTransitioning() -> {
                        // Refresh when already transitioning state is not allowed.
                    }
                    else -> {
                        // Storing the new subscription disposes the previous one, so an older
                        // refresh that has not finished never publishes. Errors are only logged
                        // and leave the state unchanged.
                        refreshActivity()
                                .subscribeBy(onError = { Timber.e(it) }, onSuccess = activityBehaviorSubject::onNext)
                                .let { setRefreshDisposable(it) }
                    }
                }
            }
            // Without a session, an active state is dropped to IDLE.
            currentActivity.isActive() -> activityBehaviorSubject.onNext(RentalActivity.IdleState.IDLE)
        }
    }

    /**
     * Returns the same shared, replaying stream each time, so all callers share one upstream
     * subscription.
     */
    fun getActivityObservable(): Observable<RentalActivity> {
        return activityObservable
    }

    /**
     * The current activity.
     */
    val currentActivity: RentalActivity
        get() = checkNotNull(activityBehaviorSubject.value) { "Current activity should never be null" }

    /**
     * When location tracking is disabled, the call logs an error and completes without pausing
     * instead of failing.
     */
    fun pause(): Completable {
        if (!flavorConfig.isLocationTrackingEnabled) {
            Timber.tag("Activity").errorRemote("Pause was invoked even though it's disabled in flavor config")
            return Completable.complete()
        }

        // PauseRentalAction gets an empty dismiss list here, while pauseAndDismiss passes the
        // chosen errors.
        val pauseAction = PauseRentalAction(this, emptyList())
        val toTransitioningActivity = PauseStateMapper

        return zipWithLocation(Single.fromCallable { currentActivity })
                .flatMapMaybe { activity ->
                    when {
                        // Only ActiveRental can be paused.
                        userSessionStateRepository.isSessionActive() -> {
                            (activity as? RentalActivity.RentalPhase.ActiveRental)?.let { from -> Maybe.fromCallable { from } }
                                    ?: run {
                                        Timber.tag("Activity").errorRemote("Transition from $activity to ${RentalActivity.RentalPhase.PausedRental::class.java} state is not supported")
                                        Maybe.empty<RentalActivity.RentalPhase.ActiveRental>()
                                    }
                        }
                        else -> {
                            onboardingCoordinator.openUserGuide()
                            Maybe.empty<RentalActivity.RentalPhase.ActiveRental>()
                        }
                    }
                }
                .flatMapObservable { oldActivity ->
                    val transitioningActivity = toTransitioningActivity(oldActivity)

                    // A failed pause may come back from recoverFromError as
                    // PausedPolicyErrorDismissal, which then becomes current instead of an error.
                    pauseAction(oldActivity).cast<RentalActivity>()
                            .let { recoverFromError(it, transitioningActivity) }
                            .doOnError {
                                when (it) {
                                    is HubError.UnknownHub -> configurationRepository.triggerRefresh()
                                    else -> {
                                        // Ignore error.
                                    }
                                }
                            }
                            .onErrorResumeNext { originalTransitionError: Throwable ->
                                refreshActivity()
                                        .doOnError {
                                            Timber.tag("Activity").debugRemote("Reverting activity: $oldActivity")
                                            activityBehaviorSubject.onNext(oldActivity)
                                        }
                                        .onErrorResumeNext { _: Throwable -> Single.error<RentalActivity>(originalTransitionError) }
                                        .flatMap { newActivity ->
                                            when (newActivity) {
                                                is RentalActivity.RentalPhase.PausedRental -> Single.just(newActivity)
                                                else -> {
                                                    // A server PausedRental counts as success, even
                                                    // though the pause call itself failed.
                                                    Timber.tag("Activity").debugRemote("Suppressing transition error")
                                                    activityBehaviorSubject.onNext(newActivity)
                                                    Single.error<RentalActivity.RentalPhase.PausedRental>(originalTransitionError)
                                                }
                                            }
                                        }
                            }
                            .toObservable()
                            .startWith(transitioningActivity)
                }
                .doOnNext(activityBehaviorSubject::onNext)
                .ignoreElements()
                .onErrorResumeNext(ErrorFallbackMapper(this))
    }

    /**
     * Applies the same flavor guard as pause, which logs and completes without acting.
     */
    fun pauseAndDismiss(dismissErrors: List<DismissibleError>): Completable {
        if (!flavorConfig.isLocationTrackingEnabled) {
            Timber.tag("Activity").errorRemote("Pause was invoked even though it's disabled in flavor config")
            return Completable.complete()
        }

        // The errors the user chose to dismiss go to PauseRentalAction for this retry.
        val pauseAction = PauseRentalAction(this, dismissErrors)
        val toTransitioningActivity = PauseStateMapper

        return zipWithLocation(Single.fromCallable { currentActivity })
                .flatMapMaybe { activity ->
                    when {
                        // The source must be the PausedPolicyErrorDismissal from a failed pause,
                        // so this is the retry with the chosen errors dismissed.
                        userSessionStateRepository.isSessionActive() -> {
                            (activity as? RentalActivity.RentalPhase.PausedPolicyErrorDismissal)?.let { from -> Maybe.fromCallable { from } }
                                    ?: run {
                                        Timber.tag("Activity").errorRemote("Transition from $activity to ${RentalActivity.RentalPhase.PausedRental::class.java} state is not supported")
                                        Maybe.empty<RentalActivity.RentalPhase.PausedPolicyErrorDismissal>()
                                    }
                        }
                        else -> {
                            onboardingCoordinator.openUserGuide()
                            Maybe.empty<RentalActivity.RentalPhase.PausedPolicyErrorDismissal>()
                        }
                    }
                }
                .flatMapObservable { oldActivity ->
                    val transitioningActivity = toTransitioningActivity(oldActivity)

                    // A repeated failure can produce another PausedPolicyErrorDismissal through
                    // recoverFromError.
                    pauseAction(oldActivity).cast<RentalActivity>()
                            .let { recoverFromError(it, transitioningActivity) }
                            .doOnError {
                                when (it) {
                                    is HubError.UnknownHub -> configurationRepository.triggerRefresh()
                                    else -> {
                                        // Ignore error.
                                    }
                                }
                            }
                            .onErrorResumeNext { originalTransitionError: Throwable ->
                                refreshActivity()
                                        .doOnError {
                                            Timber.tag("Activity").debugRemote("Reverting activity: $oldActivity")
                                            activityBehaviorSubject.onNext(oldActivity)
                                        }
                                        .onErrorResumeNext { _: Throwable -> Single.error<RentalActivity>(originalTransitionError) }
                                        .flatMap { newActivity ->
                                            when (newActivity) {
                                                is RentalActivity.RentalPhase.PausedRental -> Single.just(newActivity)
                                                else -> {
                                                    Timber.tag("Activity").debugRemote("Suppressing transition error")
                                                    activityBehaviorSubject.onNext(newActivity)
                                                    Single.error<RentalActivity.RentalPhase.PausedRental>(originalTransitionError)
                                                }
                                            }
                                        }
                            }
                            .toObservable()
                            .startWith(transitioningActivity)
                }
                .doOnNext(activityBehaviorSubject::onNext)
                .ignoreElements()
                .onErrorResumeNext(ErrorFallbackMapper(this))
    }

    /**
     * Reserve a selected vehicle.
     * Should only be called when a [RentalActivity.VehicleSelected] is the current rental activity.
     */
    fun reserveSelectedVehicle(): Completable {
        // defer reads currentActivity at subscription. It also turns a throw from reserveVehicle,
        // such as the flavor check, into an error signal.
        return Completable.defer {
            // vehicle.id!! throws when the selected vehicle has no id, and defer turns that into
            // an error as well.
            when (val oldActivity = currentActivity) {
                is RentalActivity.VehicleSelected -> reserveVehicle(oldActivity.vehicle.id!!)
                else -> {
                    // From any other state, the call logs at debug level and completes without
                    // reserving.
                    Timber.d("Can't transition from $oldActivity to vehicle reservation")
                    Completable.complete()
                }
            }
        }
    }

    /**
     * Reserve a vehicle with id [vehicleId].
     * Works at any time.
     *
     * @param vehicleId the id of the reserved vehicle.
     */
    fun reserve(vehicleId: String, data: Map<String, String>): Completable {
        // Unlike in reserveSelectedVehicle, a failing flavor check throws here at call time.
        return reserveVehicle(vehicleId, data)
    }

    /**
     * Resume the active rental.
     * Should only be called when a [RentalActivity.RentalPhase.PausedRental] is the current rental activity.
     */
    fun resumeRental(): Completable {
        // The API result becomes ActiveRental. Analytics fire on subscribe, on error and on
        // success, and a failure resets the app review checkout count.
        val resumeRentalAction = { pausedRental: RentalActivity.RentalPhase.PausedRental ->
            rentalApi.resumeRental()
                    .map(RentalActivity.RentalPhase::ActiveRental)
                    .doOnSubscribe {
                        Timber.tag("Activity").debugRemote("resumeRental began")
                        analytics.trackEventWithData(
                                "rental_resuming",
                                "vehicle_id" to pausedRental.rental.vehicle.id,
                                "rental_id" to pausedRental.rental.id
                        )
                    }
                    .doOnError { error ->
                        Timber.tag("Activity").errorRemoteWithThrowable(error, "resumeRental failed")
                        analytics.trackEventWithData(
                                "rental_resume_failed",
                                "vehicle_id" to pausedRental.rental.vehicle.id,
                                "rental_id" to pausedRental.rental.id
                        )
                        appReviewController.resetCheckoutCount()
                    }
                    .doOnSuccess {
                        it.rental.let { rental ->
                            analytics.trackEventWithData(
                                    "rental_resumed",
                                    "vehicle_id" to rental.vehicle.id,
                                    "rental_id" to rental.id
                            )
                        }
                    }
        }
        val toTransitioningActivity = ResumeStateMapper

        return zipWithLocation(Single.fromCallable { currentActivity })
                .flatMapMaybe { activity ->
                    when {
                        // Only PausedRental can resume. This method has no flavor flag check.
                        userSessionStateRepository.isSessionActive() -> {
                            (activity as? RentalActivity.RentalPhase.PausedRental)?.let { from -> Maybe.fromCallable { from } }
                                    ?: run {
                                        Timber.tag("Activity").errorRemote("Transition from $activity to ${RentalActivity.RentalPhase.ActiveRental::class.java} state is not supported")
                                        Maybe.empty<RentalActivity.RentalPhase.PausedRental>()
                                    }
                        }
                        else -> {
                            onboardingCoordinator.openUserGuide()
                            Maybe.empty<RentalActivity.RentalPhase.PausedRental>()
                        }
                    }
                }
                .flatMapObservable { oldActivity ->
                    val transitioningActivity = toTransitioningActivity(oldActivity)

                    // recoverFromError only re-emits here, because Resuming is neither Pausing nor
                    // EndingRental.
                    resumeRentalAction(oldActivity).cast<RentalActivity>()
                            .let { recoverFromError(it, transitioningActivity) }
                            .doOnError {
                                when (it) {
                                    is HubError.UnknownHub -> configurationRepository.triggerRefresh()
                                    else -> {
                                        // Ignore error.
                                    }
                                }
                            }
                            .onErrorResumeNext { originalTransitionError: Throwable ->
                                refreshActivity()
                                        .doOnError {
                                            Timber.tag("Activity").debugRemote("Reverting activity: $oldActivity")
                                            activityBehaviorSubject.onNext(oldActivity)
                                        }
                                        .onErrorResumeNext { _: Throwable -> Single.error<RentalActivity>(originalTransitionError) }
                                        .flatMap { newActivity ->
                                            when (newActivity) {
                                                is RentalActivity.RentalPhase.ActiveRental -> Single.just(newActivity)
                                                else -> {
                                                    // Any server state other than ActiveRental is
                                                    // published, and the original error still fails the
                                                    // Completable.
                                                    Timber.tag("Activity").debugRemote("Suppressing transition error")
                                                    activityBehaviorSubject.onNext(newActivity)
                                                    Single.error<RentalActivity.RentalPhase.ActiveRental>(originalTransitionError)
                                                }
                                            }
                                        }
                            }
                            .toObservable()
                            .startWith(transitioningActivity)
                }
                .doOnNext(activityBehaviorSubject::onNext)
                .ignoreElements()
                .onErrorResumeNext(ErrorFallbackMapper(this))
    }

    /**
     * Records the hub selection locally, without a server call. An active activity blocks it.
     */
    fun selectHub(from: RentalSystem, hub: Hub, vehicles: Collection<VehicleExtended>) {
        // The analytics event is sent even when the transition below is refused.
        analytics.trackEventWithData("hub_selected", "hub_id" to "${hub.id}")
        when {
            currentActivity.isActive() -> Timber.tag("Activity").errorRemote("Can't transition from $currentActivity to hub selected state")
            else -> activityBehaviorSubject.onNext(RentalActivity.HubSelected(from, hub, vehicles))
        }
    }

    /**
     * Follows the same rule as selectHub. The VehicleSelected stored here is the source state that
     * checkIn and reserveSelectedVehicle require.
     */
    fun selectVehicle(from: RentalSystem, vehicle: VehicleExtended) {
        // As in selectHub, the event is tracked before the state check.
        analytics.trackEventWithData("vehicle_selected", "vehicle_id" to vehicle.id)
        when {
            currentActivity.isActive() -> Timber.tag("Activity").errorRemote("Can't transition from $currentActivity to vehicle selected state")
            else -> activityBehaviorSubject.onNext(RentalActivity.VehicleSelected(from, vehicle))
        }
    }

    /**
     * Starts a rental directly on the selected vehicle. The vehicle id becomes a VehicleIdentifier
     * for both the API call and the analytics data, and the riders count comes from
     * startRentalUserInput.
     */
    fun checkIn(startRentalUserInput: StartRentalInput): Completable {
        val checkInAction = { vehicleSelected: RentalActivity.VehicleSelected ->
            val identifier = RentalIdentifier.VehicleIdentifier(vehicleSelected.vehicle.id)
            val checkInSingle = rentalApi.checkIn(identifier, startRentalUserInput.ridersCount)
                    .map(RentalActivity.RentalPhase::ActiveRental)
            startRentalWithLogging(checkInSingle, identifier)
        }
        val toTransitioningActivity = StartRentalMapper

        return zipWithLocation(Single.fromCallable { currentActivity })
                .flatMapMaybe { activity ->
                    when {
                        // Only VehicleSelected is accepted as the source.
                        userSessionStateRepository.isSessionActive() -> {
                            (activity as? RentalActivity.VehicleSelected)?.let { from -> Maybe.fromCallable { from } }
                                    ?: run {
                                        Timber.tag("Activity").errorRemote("Transition from $activity to ${RentalActivity.RentalPhase.ActiveRental::class.java} state is not supported")
                                        Maybe.empty<RentalActivity.VehicleSelected>()
                                    }
                        }
                        else -> {
                            onboardingCoordinator.openUserGuide()
                            Maybe.empty<RentalActivity.VehicleSelected>()
                        }
                    }
                }
                .flatMapObservable { oldActivity ->
                    val transitioningActivity = toTransitioningActivity(oldActivity)

                    // recoverFromError only re-emits here, because StartingDirectRental is neither
                    // Pausing nor EndingRental.
                    checkInAction(oldActivity).cast<RentalActivity>()
                            .let { recoverFromError(it, transitioningActivity) }
                            .doOnError {
                                when (it) {
                                    is HubError.UnknownHub -> configurationRepository.triggerRefresh()
                                    else -> {
                                        // Ignore error.
                                    }
                                }
                            }
                            .onErrorResumeNext { originalTransitionError: Throwable ->
                                refreshActivity()
                                        .doOnError {
                                            Timber.tag("Activity").debugRemote("Reverting activity: $oldActivity")
                                            activityBehaviorSubject.onNext(oldActivity)
                                        }
                                        .onErrorResumeNext { _: Throwable -> Single.error<RentalActivity>(originalTransitionError) }
                                        .flatMap { newActivity ->
                                            when (newActivity) {
                                                is RentalActivity.RentalPhase.ActiveRental -> Single.just(newActivity)
                                                else -> {
                                                    Timber.tag("Activity").debugRemote("Suppressing transition error")
                                                    // A server state other than ActiveRental, such as a
                                                    // kept VehicleSelected, is published, and the
                                                    // original error still ends the Completable.
                                                    activityBehaviorSubject.onNext(newActivity)
                                                    Single.error<RentalActivity.RentalPhase.ActiveRental>(originalTransitionError)
                                                }
                                            }
                                        }
                            }
                            .toObservable()
                            .startWith(transitioningActivity)
                }
                .doOnNext(activityBehaviorSubject::onNext)
                .ignoreElements()
                .onErrorResumeNext(ErrorFallbackMapper(this))
    }

    /**
     * Throws IllegalStateException at call time when isPushEnabled is off.
     */
    fun startRentalFromReservation(startRentalUserInput: StartRentalInput): Completable {
        if (!flavorConfig.isPushEnabled) throw IllegalStateException("Reservation cancel isn't supported in this flavor")

        // The check-in call passes no identifier, only the riders count. The reservation's vehicle
        // id and the reservation itself go to startRentalWithLogging for analytics.
        val startRentalAction = { activeReservation: RentalActivity.ReservationState.ActiveReservation ->
            val checkInSingle = rentalApi.checkIn(riders = startRentalUserInput.ridersCount)
                    .map(RentalActivity.RentalPhase::ActiveRental)
            startRentalWithLogging(
                    checkInSingle,
                    RentalIdentifier.VehicleIdentifier(activeReservation.currentReservation.vehicle.id),
                    activeReservation
            )
        }
        val toTransitioningActivity = StartReservedRentalMapper

        return zipWithLocation(Single.fromCallable { currentActivity })
                .flatMapMaybe { activity ->
                    when {
                        // Only an ActiveReservation can become a rental here.
                        userSessionStateRepository.isSessionActive() -> {
                            (activity as? RentalActivity.ReservationState.ActiveReservation)?.let { from -> Maybe.fromCallable { from } }
                                    ?: run {
                                        Timber.tag("Activity").errorRemote("Transition from $activity to ${RentalActivity.RentalPhase.ActiveRental::class.java} state is not supported")
                                        Maybe.empty<RentalActivity.ReservationState.ActiveReservation>()
                                    }
                        }
                        else -> {
                            onboardingCoordinator.openUserGuide()
                            Maybe.empty<RentalActivity.ReservationState.ActiveReservation>()
                        }
                    }
                }
                .flatMapObservable { oldActivity ->
                    val transitioningActivity = toTransitioningActivity(oldActivity)

                    // recoverFromError only re-emits here, because StartingRental is neither
                    // Pausing nor EndingRental.
                    startRentalAction(oldActivity).cast<RentalActivity>()
                            .let { recoverFromError(it, transitioningActivity) }
                            .doOnError {
                                when (it) {
                                    is HubError.UnknownHub -> configurationRepository.triggerRefresh()
                                    else -> {
                                        // Ignore error.
                                    }
                                }
                            }
                            .onErrorResumeNext { originalTransitionError: Throwable ->
                                refreshActivity()
                                        .doOnError {
                                            Timber.tag("Activity").debugRemote("Reverting activity: $oldActivity")
                                            activityBehaviorSubject.onNext(oldActivity)
                                        }
                                        .onErrorResumeNext { _: Throwable -> Single.error<RentalActivity>(originalTransitionError) }
                                        .flatMap { newActivity ->
                                            when (newActivity) {
                                                is RentalActivity.RentalPhase.ActiveRental -> Single.just(newActivity)
                                                else -> {
                                                    Timber.tag("Activity").debugRemote("Suppressing transition error")
                                                    activityBehaviorSubject.onNext(newActivity)
                                                    Single.error<RentalActivity.RentalPhase.ActiveRental>(originalTransitionError)
                                                }
                                            }
                                        }
                            }
                            .toObservable()
                            .startWith(transitioningActivity)
                }
                .doOnNext(activityBehaviorSubject::onNext)
                .ignoreElements()
                .onErrorResumeNext(ErrorFallbackMapper(this))
    }

    /**
     * Leaves a dismissal state without retrying. The counts are reset, and the rental is rebuilt
     * through the factory from RentalState.Rental, so whichever state the factory chooses for that
     * rental becomes current. fromAction runs only on subscription. A wrong source state completes
     * after logging instead of erroring.
     */
    fun stopRental(): Completable {
        return Completable.fromAction {
            when (val oldActivity = currentActivity) {
                is RentalActivity.RentalPhase.RentalEndPolicyErrorDismissal, is RentalActivity.RentalPhase.PausedPolicyErrorDismissal -> (oldActivity as RentalActivity.RentalPhase).rental.run {
                    // Resetting first gives the next pause or checkout attempt fresh counts before
                    // ResolveRenewalFunction increments and checks them again.
                    resetCounts()
                    // Inside run, this refers to the rental taken from the dismissal state.
                    activityBehaviorSubject.onNext(RentalActivity.FACTORY.fromCurrentActivity(RentalState.Rental(this)))
                }
                else -> Timber.tag("Activity").errorRemote("Invalid transition from $currentActivity to Activity.Rental.Active/Paused state")
            }
        }
    }

    /**
     * Refuses both active states and RentalEnded. RentalEnded leaves through resetToIdle instead.
     */
    fun setIdle() {
        when {
            // Both refusals only log remotely and leave the current state as it is.
            currentActivity.isActive() || currentActivity is RentalActivity.RentalEnded -> {
                Timber.tag("Activity").errorRemote("Can't transition from $currentActivity to idle state")
            }
            else -> activityBehaviorSubject.onNext(RentalActivity.IdleState.IDLE)
        }
    }

    /**
     * Assigning through the observable delegate disposes the previous refresh subscription.
     */
    private fun setRefreshDisposable(disposable: Disposable) {
        this.activityRefreshDisposable = disposable
    }
}
