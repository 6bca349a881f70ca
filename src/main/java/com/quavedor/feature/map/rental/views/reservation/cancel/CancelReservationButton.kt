/*
 * A map button that, once the user confirms a dialog built from the string resources below, has
 * its injected presenter cancel the reservation and shows any failure through ErrorRenderer.
 */
package com.quavedor.feature.map.rental.views.reservation.cancel

import android.content.Context
import android.util.AttributeSet
import com.quavedor.common.error.ErrorRenderer
import com.quavedor.feature.map.confirmation.ConfirmationDialogView
import io.reactivex.Maybe
import javax.inject.Inject
import space.electra.R

class CancelReservationButton(context: Context, attrs: AttributeSet?) : ConfirmationDialogView<Unit>(context, attrs), ErrorRenderer {

    @Inject
    lateinit var presenter: dagger.Lazy<CancelReservationPresenter>

    override fun createPresenter(): CancelReservationPresenter {
        // dagger.Lazy builds the presenter on the first get() and returns that same instance
        // afterwards.
        return presenter.get()
    }

    override val confirmationTitleRes = R.string.confirmation__cancel_reservation__title
    override val messageRes = R.string.confirmation__cancel_reservation__message
    override val confirmRes = R.string.confirmation__cancel_reservation__confirm

    /**
     * Cancelling needs no user input, so the source emits a single Unit.
     */
    override fun getInputSource() = Maybe.just(Unit)

    override fun onRentalActionError(rentalActionError: Throwable) {
        showError(rentalActionError)
    }
}
