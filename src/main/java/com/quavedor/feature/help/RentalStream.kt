/*
 * Produces a single stream of help-screen state from the user's activity and profile. The activity
 * stream is observed on the IO scheduler and mapped to a reservation, an active rental or
 * NoRental, while the profile stream is mapped to the last finished trip or NoRental.
 * combineLatest merges them, so nothing is emitted until both sources have emitted once, and every
 * later emission from either source recomputes the state.
 */
package com.quavedor.feature.help

import app.profile.ProfileRepository
import app.rental2.RentalStatus
import app.checkout.ActivityController
import app.checkout.RentalActivity.RentalPhase
import app.checkout.RentalActivity.ReservationState
import com.quavedor.common.Optional
import com.quavedor.data.profile.model.UserProfile
import com.quavedor.feature.help.HelpState.NoRental
import com.quavedor.feature.trips.Trip
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers.io

class RentalStream(activityController: ActivityController,
                   userProfileRepository: ProfileRepository) {

  /**
   * Not shared: each subscriber triggers its own upstream subscriptions.
   */
  val rentals: Observable<HelpState>
    get() = rentalObservable

  private val currentRentalObservable =
      activityController.activityObservable.observeOn(io())
          .map {
            when (it) {
              is ReservationState ->
                HelpState.ReservationInProgress(it.currentReservation.id, it.currentReservation.systemId, it.currentReservation.vehicle.position)
              is RentalPhase -> HelpState.RentalInProgress(it.rental.mapRental())
              else -> NoRental
            }
          }

  private val lastRentalObservable =
      userProfileRepository.userProfileStream.map(LastRentalMapper)

  // An ongoing reservation or rental takes precedence over the last finished one.
  private val rentalObservable =
      Observables.combineLatest(
          currentRentalObservable, lastRentalObservable) { maybeNextTrip, last ->
        if (maybeNextTrip == NoRental) last else maybeNextTrip
      }

  private fun RentalStatus.mapRental() =
      CurrentRental(id, systemId, systemMillis, duration, startedAt, vehicle.position)

  private object LastRentalMapper : Function<Optional<UserProfile>, HelpState> {
    // An empty Optional, a profile without lastRental, or a null at any later step all fall back
    // to NoRental.
    override fun apply(t: Optional<UserProfile>) =
        t.unwrap()?.lastRental?.let(Trip.Companion::fromRental)?.run(HelpState::FinishedRental) ?: NoRental
  }
}
