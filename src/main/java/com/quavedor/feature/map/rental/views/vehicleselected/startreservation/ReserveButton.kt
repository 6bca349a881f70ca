/*
 * A custom layout that serves as the reserve button view for a reservation presenter, exposing
 * clicks and user responses as Rx streams and rendering the presenter's view state. A click locks
 * the internal button until a rendered state unlocks it. Errors go through ErrorRenderer, and a
 * pre-action message opens an alert whose answer is reported on acceptedClicks. Only one alert is
 * kept at a time, and it is dismissed when the view leaves the window.
 */
package com.quavedor.feature.map.rental.views.vehicleselected.startreservation

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.binding.ReserveButtonBinding as ButtonReserveBinding
import app.injection.BindingMvpLayout
import com.quavedor.common.error.ErrorDisplay
import com.quavedor.common.error.ErrorRenderer
import com.quavedor.common.viewBinding
import com.quavedor.feature.map.confirmation.DialogContent
import com.quavedor.feature.map.confirmation.RentalActionButtonView
import com.quavedor.feature.map.confirmation.RentalActionButtonViewState
import com.quavedor.feature.map.confirmation.UserInputIntent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlin.properties.Delegates
import space.electra.R

class ReserveButton(context: Context, attrs: AttributeSet) : BindingMvpLayout<RentalActionButtonView<Unit>, ReservationPresenter, ButtonReserveBinding>(context, attrs),
    RentalActionButtonView<Unit>,
    ErrorRenderer {

    /**
     * Because this is dagger.Lazy, the presenter is only built when createPresenter calls get.
     */
    @Inject lateinit var presenter: dagger.Lazy<ReservationPresenter>

    override val binding: ButtonReserveBinding by viewBinding(ButtonReserveBinding::inflate)

    override val clicks: Observable<Unit> by lazy {
        // Each click makes the button non-clickable, and only renderViewState sets it clickable
        // again.
        binding.reserveInternalButton.clicks().doOnNext { binding.reserveInternalButton.isClickable = false }
    }

    // Replacing the dialog dismisses the previous one
    private var unusedSystemDialog: Dialog? by Delegates.observable<Dialog?>(null) { _, old, _ ->
        old?.dismiss()
    }

    override val errorDialogDismiss: PublishSubject<Unit> = PublishSubject.create()

    override val acceptedClicks: PublishSubject<Boolean> = PublishSubject.create()

    override val userInput: PublishSubject<UserInputIntent<Unit>> = PublishSubject.create()

    override fun createPresenter(): ReservationPresenter = presenter.get()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unusedSystemDialog?.dismiss()
    }

    private fun handleError(throwable: Throwable): ErrorDisplay {
        return renderThrowable(throwable)
    }

    /**
     * Tapping OK emits true and then false, because closing the dialog also runs the dismiss
     * listener. Assigning a new dialog dismisses the old one, which emits false as well.
     */
    private fun showAlertDialog(content: DialogContent) {
        unusedSystemDialog = MaterialAlertDialogBuilder(context)
            .setTitle(content.title)
            .setMessage(content.message)
            .setPositiveButton(R.string.ui_alert_action__ok) { _, _ -> acceptedClicks.onNext(true) }
            .setOnDismissListener { acceptedClicks.onNext(false) }
            .show()
    }

    override fun renderViewState(viewState: RentalActionButtonViewState) {
        with(viewState) {
            rentalActionError?.let { handleError(it) }
            preActionMessage?.let { showAlertDialog(it) }
            // The button is unlocked when the action has finished or when nothing is pending: no
            // pre-action is running, no input is awaited and no message is shown. For example, a
            // state with only preActionMessage set keeps the button locked while its alert is
            // open.
            if (viewState.rentalActionFinished || (!isExecutingPreAction && !waitingForUserInput && preActionMessage == null)) {
                binding.reserveInternalButton.isClickable = true
            }
            // The button collects no data, so a request for input is answered at once with Unit.
            if (waitingForUserInput) {
                userInput.onNext(UserInputIntent.CollectedData(Unit))
            }
            // While a pre-action runs, the progress bar stands in for the button. INVISIBLE keeps
            // the button's space in the layout.
            if (isExecutingPreAction) {
                binding.reserveInternalButton.visibility = View.INVISIBLE
                binding.reservePreActionProgressBar.visibility = View.VISIBLE
            } else {
                binding.reserveInternalButton.visibility = View.VISIBLE
                binding.reservePreActionProgressBar.visibility = View.GONE
            }
        }
    }
}
