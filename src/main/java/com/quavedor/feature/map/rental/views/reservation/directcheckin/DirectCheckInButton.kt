/*
 * A confirmation button that starts a rental from the selected vehicle. After confirmation, the
 * injected collector builds a StartRentalInput from the currently selected system id, which it
 * reads through CurrentSelectionSystemProvider. DirectCheckInPresenter then passes that input to
 * the check-in. Errors from the action are shown via ErrorRenderer, and the button stays hidden
 * while the incentive-zone feature is off.
 */
package com.quavedor.feature.map.rental.views.reservation.directcheckin

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.config.map.DefaultConfig
import app.checkout.StartRentalInput
import com.quavedor.common.error.ErrorRenderer
import com.quavedor.feature.map.rental.views.reservation.startrental.StartRentalUserInputCollector
import com.quavedor.feature.map.confirmation.ConfirmationDialogView
import io.reactivex.Maybe
import javax.inject.Inject
import space.electra.R

class DirectCheckInButton(context: Context, attrs: AttributeSet) :
    ConfirmationDialogView<StartRentalInput>(context, attrs), ErrorRenderer {

    @Inject
    lateinit var presenter: dagger.Lazy<DirectCheckInPresenter>

    @Inject
    lateinit var startRentalUserInputCollector: StartRentalUserInputCollector

    @Inject
    lateinit var currentSelectionSystemProvider: CurrentSelectionSystemProvider

    override fun getMvpView(): DirectCheckInButton = this
    override fun createPresenter(): DirectCheckInPresenter = presenter.get()

    override val confirmationTitleRes: Int = R.string.confirmation__start_rental__title
    override val messageRes: Int = R.string.confirmation__start_rental__message
    override val confirmRes: Int = R.string.confirmation__start_rental__confirm

    override fun getInputSource(): Maybe<StartRentalInput> =
        startRentalUserInputCollector.createStartRental(context) {
            currentSelectionSystemProvider.selectedSystemId()
        }

    // override visibility to the view to false if the feature is not enabled
    override fun setupVisibility(visible: Boolean) {
        // When the feature is disabled, the visible argument is ignored and the view stays GONE.
        if (!DefaultConfig.instance.isIncentiveZoneEnabled) visibility =
            View.GONE else super.setupVisibility(visible)
    }

    override fun onRentalActionError(rentalActionError: Throwable) {
        showError(rentalActionError)
    }
}
