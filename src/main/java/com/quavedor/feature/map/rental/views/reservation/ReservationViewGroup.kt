/*
 * Top-sheet layout that renders reservation view states. Hidden collapses the sheet and clears the
 * vehicle image views. Reserved fills in the location, vehicle id, image, countdown and
 * report-problem action, then changes the sheet state. Its presenter is injected lazily and
 * created through the Mosby layout base class.
 */
package com.quavedor.feature.map.rental.views.reservation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.quavedor.common.duration.ClockFormatter
import com.quavedor.common.view.TopSheetBehavior
import com.quavedor.common.viewBinding
import app.config.map.DefaultConfig
import app.ui.binding.ReservationTopSheetBinding
import com.quavedor.feature.reportproblem.ProblemContext
import com.quavedor.feature.reportproblem.ReportProblemActivity
import app.injection.BindingMvpLayout
import javax.inject.Inject
import space.electra.R

// ReservationViewGroup displays the active Reservation state to users.
class ReservationViewGroup(context: Context, attrs: AttributeSet) :
    BindingMvpLayout<ReservationView, ReservationPresenter, ReservationTopSheetBinding>(context, attrs),
    ReservationView {
    override val binding: ReservationTopSheetBinding by viewBinding(ReservationTopSheetBinding::inflate)
    override fun getMvpView() = this

    private val formatter = ClockFormatter
    /**
     * Looked up on first use, which is the state change in onAttachedToWindow.
     */
    private val behaviour by lazy { TopSheetBehavior.from<ReservationViewGroup>(this) }

    /**
     * dagger.Lazy defers building the presenter until createPresenter asks for it, so injection
     * must have happened by then.
     */
    @Inject lateinit var presenter: dagger.Lazy<ReservationPresenter>
    override fun createPresenter() = presenter.get()

    override fun render(viewState: ReservationViewState) {
        when (viewState) {
            ReservationViewState.Hidden -> {
                behaviour.setState(5)
                stopCountdown()
            }
            is ReservationViewState.Reserved -> {
                bindReservation(viewState.reservation)
                // Content is bound before the state change, so the sheet changes state with its
                // fields already filled.
                behaviour.setState(3)
            }
        }
    }

    override fun onAttachedToWindow() {
        // Ensure it stays out of view.
        behaviour.setState(5)
        super.onAttachedToWindow()
    }

    private fun bindReservation(reservation: ReservationDetails) = binding.run {
        // The location row stays gone for the first, address-less state and appears once the
        // geocoded state arrives.
        if (reservation.vehicleLocation == null) {
            reservationLocationLayout.visibility = View.GONE
        } else {
            reservationLocationLayout.visibility = View.VISIBLE
            reservationLocationText.text = reservation.vehicleLocation
        }

        // The id row shows when caching is enabled in the default config, or when there is no
        // plate to show. For example, a null plate with caching off still shows the id, which may
        // be empty if the status had no vehicle id.
        if (DefaultConfig.instance.isCachingEnabled || reservation.vehicleLicensePlate == null) {
            vehicleIdRowReservationTopSheet.vehicleIdLayout.visibility = View.VISIBLE
            vehicleIdRowReservationTopSheet.vehicleIdText.setText(reservation.vehicleId)
        } else {
            vehicleIdRowReservationTopSheet.vehicleIdLayout.visibility = View.GONE
        }

        vehicleIdentifyingImage.setVehicleAndCycle(reservation.vehicleLicensePlate, reservation.vehicleDrawableIdentifier)
        // The duration and the millisecond timestamp come from the same status and are passed
        // together to the timer.
        reservationTimeLeftTimer.startCountdown(
            reservation.timeLeft,
            formatter,
            reservation.measureMillisTime,
            R.string.reservation__remaining_time
        )

        // The listener is replaced on each bind, so a report always refers to the most recently
        // rendered reservation.
        reportProblemButton.setOnClickListener {
            ReportProblemActivity.start(
                context,
                ProblemContext.Reservation(
                    reservationId = reservation.reservationId,
                    systemId = reservation.systemId
                )
            )
        }
    }

    private fun stopCountdown() {
        binding.vehicleIdentifyingImage.hideAllViews()
    }
}
