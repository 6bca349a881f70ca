/*
 * Drives the main screen: it keeps a profile stream running while the user is logged in, shows a
 * welcome screen once to guests, and feeds external reservations into replayable state streams.
 * updateLoginState starts or stops the profile stream. The first attachView starts a 5-second
 * welcome timer. detachView stops both view-bound subscriptions, while destroy disposes the shared
 * composite that holds profile refreshes and reservation work. Values passed to emitVisibility
 * reach the reservation coordinator through a subject.
 */
package com.quavedor.feature.main

import app.checkout.ActivityController
import app.checkout.ReservationState
import app.modules.logging.RemoteLogger
import app.profile.ProfileRepository
import com.quavedor.common.Optional
import com.quavedor.common.applyIoSchedulers
import com.quavedor.data.profile.model.UserProfile
import com.quavedor.feature.map.RentalActionCoordinator
import com.quavedor.session.UserSessionStateRepository
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class MainPresenter(private val userSessionStateRepository: UserSessionStateRepository,
                    private val profileRepository: ProfileRepository,
                    private val activityController: ActivityController,
                    private val externalReservationHandler: RentalActionCoordinator,
                    private val externalRentalHandler: RentalActions,
                    private val externalRentalEndHandler: CheckoutActions) : com.hannesdorfmann.mosby3.mvp.MvpBasePresenter<MainView>() {

    /**
     * Both fields start disposed, so the isDisposed checks treat the first call as not yet
     * subscribed.
     */
    private var profileDisposable: Disposable = Disposables.disposed()
    private var welcomeDisposable: Disposable = Disposables.disposed()
    /**
     * Holds the refresh and reservation subscriptions; it survives detach and is cleared only in
     * destroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set to false after the first attach or by cancelWelcome, so the welcome timer is scheduled
     * at most once per presenter.
     */
    private var firstAttach = true;
    /**
     * As a PublishSubject, it gives subscribers only the values emitted after they subscribe.
     */
    private val visibilitySubject = PublishSubject.create<Boolean>()
    /**
     * The relay replays the latest state to each new subscriber and starts at Completed.
     */
    private val reservationRelay = BehaviorRelay.createDefault<ReservationState>(ReservationState.Completed)
    /**
     * Exposed as a plain Observable, so callers can read states but cannot push them.
     */
    val reservationStates: Observable<ReservationState> = reservationRelay

    /**
     * Uses the same replaying pattern, starting from Idle.
     */
    private val rentalRelay = BehaviorRelay.createDefault<RentalActions.RentalEvent>(RentalActions.RentalEvent.Idle)
    val rentalStates: Observable<RentalActions.RentalEvent> = rentalRelay

    private val rentalEndRelay = BehaviorRelay.createDefault<CheckoutActions.CommandResult>(CheckoutActions.CommandResult.Completed)
    val rentalEndStates: Observable<CheckoutActions.CommandResult> = rentalEndRelay
    private fun subscribeToProfile() {
        // Stops repeated login updates from stacking duplicate profile subscriptions, while the
        // refresh below still runs on every call.
        if (profileDisposable.isDisposed) {
            val profiles = profileRepository
                    .userProfileStream
                    .flatMap(UserProfileFilter)
            profileDisposable = profiles
                            .applyIoSchedulers()
                            .subscribeBy { profile ->
                                view.showProfile(profile)
                                // The promo is shown only when the profile has no payment method.
                                view.setPromoVisible(profile.paymentMethod == null)
                            }
        }
        refreshProfile()
    }

    private fun scheduleWelcome(time: Long, unit: TimeUnit) {
        // Skipped when a session is active or a timer is still pending.
        if (!userSessionStateRepository.isSessionActive() && welcomeDisposable.isDisposed) {
            // Fires once after the delay and observes on the main thread, because it calls the
            // view.
            welcomeDisposable = Single.timer(time, unit)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { _ -> view.showWelcomeScreen() }
        }
    }

    private fun refreshProfile() {
        // Goes into the composite rather than a field, so a refresh keeps running after detach;
        // errors are logged instead of reaching the default error handler.
        disposables += profileRepository.fetchProfile()
                .subscribeOn(Schedulers.io())
                .subscribeBy(onError = ProfileRefreshErrorLogger, onComplete = ProfileRefreshLogger)
    }

    override fun detachView() {
        // After this, profile updates resume only when updateLoginState is called again.
        profileDisposable.dispose()
        welcomeDisposable.dispose()
        super.detachView()
    }

    override fun destroy() {
        super.destroy()
        // Runs after the base teardown and ends any pending refresh and reservation subscriptions.
        disposables.dispose()
    }

    override fun attachView(view: MainView) {
        super.attachView(view)
        if (firstAttach) {
            scheduleWelcome(5, TimeUnit.SECONDS)
            firstAttach = false;
        }
    }

    fun cancelWelcome() {
        // Clearing firstAttach too keeps a later attach from scheduling the welcome again.
        firstAttach = false
        welcomeDisposable.dispose()
    }


    fun handleExternalReservation(vehicleId: String, data: Map<String, String>) {
        val message = "Handling external reservation for id: $vehicleId and data: $data"
        // Each call adds a new subscription, and every state it emits is pushed into
        // reservationRelay for observers of reservationStates.
        disposables += externalReservationHandler.reserveVehicle(visibilitySubject, vehicleId, data)
                .subscribeBy {
                    reservationRelay.accept(it)
                }
    }

    fun emitVisibility(visible: Boolean) {
        visibilitySubject.onNext(visible)
    }

    fun onLoggedInClicked() {
        // Does nothing for a guest.
        if (userSessionStateRepository.isSessionActive())
            activityController.refresh()
    }

    /**
     * Singleton callbacks passed to subscribeBy for a completed or failed refresh.
     */
    object ProfileRefreshLogger : () -> Unit {
        override fun invoke() {
            RemoteLogger.debug("User profile refreshed")
        }
    }

    object ProfileRefreshErrorLogger : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            RemoteLogger.error(p1, "Couldn't refresh user profile ")
        }
    }

    fun updateLoginState() {
        val loggedIn = userSessionStateRepository.isSessionActive()
        // The view learns the login state before the profile stream is started or stopped.
        view.setLoggedIn(loggedIn)
        if (loggedIn) {
            subscribeToProfile()
        } else {
            profileDisposable.dispose()
        }
    }

    /**
     * Turns an Optional into zero or one emissions for flatMap.
     */
    object UserProfileFilter : Function<Optional<UserProfile>, ObservableSource<out UserProfile>> {
        override fun apply(it: Optional<UserProfile>): ObservableSource<out UserProfile> {
            it.unwrap()?.let {
                return Observable.just(it)
            }
            return Observable.empty()
        }

    }
}
