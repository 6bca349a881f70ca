/*
 * Shows a confirmation dialog for pausing a rental and, once the user confirms, lets
 * PauseRentalPresenter run the pause action. Errors from that action are rendered through
 * ErrorRenderer, and DefaultConfig can keep the button hidden.
 */
package com.quavedor.feature.map.rental.views.rental.pauserental

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.config.map.DefaultConfig
import com.quavedor.common.error.ErrorRenderer
import com.quavedor.feature.map.confirmation.ConfirmationDialogView
import dagger.Lazy as InstanceProvider
import io.reactivex.Maybe
import space.electra.R

class PauseRentalButton
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?): ConfirmationDialogView<Unit>(context, attrs),
        ErrorRenderer {

    override val messageRes = R.string.confirmation__pause_rental__message

    override val confirmationTitleRes = R.string.confirmation__pause_rental__title

    override val confirmRes = R.string.confirmation__pause_rental__confirm

    // Must be injected before createPresenter runs, because that method calls get() on it.
    lateinit var presenter: InstanceProvider<PauseRentalPresenter>

    override fun createPresenter(): PauseRentalPresenter = presenter.get()

    // Pausing needs no user choice, so the only input is a single Unit.
    override fun getInputSource(): Maybe<Unit> {
        return Maybe.just(Unit)
    }

    override fun onRentalActionError(rentalActionError: Throwable) {
        renderThrowable(rentalActionError)
    }

    // While DefaultConfig is disabled the button stays GONE, whatever visible is.
    override fun setupVisibility(visible: Boolean) {
        if (DefaultConfig.instance.isEnabled)
            super.setupVisibility(visible)
        else
            visibility = View.GONE
    }
}
