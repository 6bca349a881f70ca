/*
 * A confirmation-dialog button that starts a rental from a reservation. It creates its injected
 * presenter lazily. It collects user input through the rider-count collector, using the
 * reservation's system id, and shows action errors through ErrorRenderer.
 */
package com.quavedor.feature.map.rental.views.reservation.startrental

import android.content.Context
import android.util.AttributeSet
import app.checkout.StartRentalInput
import com.quavedor.common.error.ErrorRenderer
import com.quavedor.common.hide
import com.quavedor.common.show
import com.quavedor.feature.map.confirmation.ConfirmationDialogView
import io.reactivex.Maybe
import javax.inject.Inject
import space.electra.R

class StartRentalButton(context: Context, attrs: AttributeSet?) : ConfirmationDialogView<StartRentalInput>(context, attrs), ErrorRenderer {

    @Inject
    lateinit var presenter: dagger.Lazy<StartRentalPresenter>

    @Inject
    lateinit var startRentalUserInputCollector: StartRentalUserInputCollector

    @Inject
    lateinit var activeReservationSystemProvider: ActiveReservationSystemProvider

    /**
     * Holds the last visibility that was applied, so show() and hide() run only when the requested
     * state changes. It starts false, so a first hide request does nothing.
     */
    private var visible = false

    override fun setupVisibility(show: Boolean) {
        if (visible != show) {
            visible = show
            if (show) {
                show()
            } else {
                hide()
            }
        }
    }

    override fun createPresenter(): StartRentalPresenter = presenter.get()
    override val confirmationTitleRes = R.string.confirmation__start_rental__title
    override val messageRes = R.string.confirmation__start_rental__message
    override val confirmRes = R.string.confirmation__start_rental__confirm

    /**
     * requireSystem is false here. A missing system id therefore completes the Maybe empty rather
     * than failing with the not-within-system dialog.
     */
    override fun getInputSource(): Maybe<StartRentalInput> {
        return startRentalUserInputCollector.createStartRental(context, requireSystem = false, systemRetriever = { activeReservationSystemProvider.getSystemName() })
    }

    override fun onRentalActionError(rentalActionError: Throwable) {
        showError(rentalActionError)
    }

}
