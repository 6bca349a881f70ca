/*
 * A layout that lists dismissible policy errors as switches and has a continue button whose label
 * follows the dismissal type. A presenter from an injected provider pushes states into
 * renderViewState. Close clicks, continue clicks, switch toggles and an ErrorShown signal flow
 * back through observables. The current error dialog is held in a delegated property that
 * dismisses whichever dialog it replaces, and detaching from the window closes it.
 */
package com.quavedor.feature.map.rental.views.errordismissal

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.binding.PolicyDismissalBinding as ViewPolicyErrorDismissalBinding
import app.injection.BindingMvpLayout
import com.quavedor.feature.map.rental.views.errordismissal.ErrorDismissalEvent as PolicyErrorDismissalUiEvents
import com.quavedor.common.error.ErrorRenderer
import com.quavedor.common.getActivity
import com.quavedor.common.isAlive
import com.quavedor.common.model.SwitchTag
import com.quavedor.common.view.switchlist.SwitchBaseState
import com.quavedor.common.view.switchlist.SwitchTagAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Provider
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import space.electra.R

class PolicyErrorDismissalViewGroup(context: Context, attrs: AttributeSet) :
    BindingMvpLayout<ErrorDismissalView, PolicyErrorDismissalPresenter, ViewPolicyErrorDismissalBinding>(
        context = context,
        attributes = attrs
    ), ErrorDismissalView, ErrorRenderer {

    /**
     * createPresenter asks this provider for an instance each time it is called.
     */
    @Inject
    lateinit var presenter: Provider<PolicyErrorDismissalPresenter>

    override val binding = ViewPolicyErrorDismissalBinding.inflate(LayoutInflater.from(context), this, false)

    private val errorShownSubject: PublishSubject<PolicyErrorDismissalUiEvents.ErrorShown> = PublishSubject.create()

    private val policyErrorSwitchSubject: PublishSubject<PolicyErrorDismissalUiEvents.PolicyErrorSwitch> =
        PublishSubject.create()

    /**
     * Every assignment, including null, dismisses the dialog held before it through
     * ErrorDialogObserver.
     */
    private var errorDialog: Dialog? by ErrorDialogObserver()

    /**
     * Created on first use, either when a state is rendered or when the layout is attached. Each
     * toggle is forwarded to policyErrorSwitchSubject.
     */
    private val switchTagsAdapter: SwitchTagAdapter by lazy {
        SwitchTagAdapter { notifySwitchChange(it) }
    }

    /**
     * Each read builds a new click stream from the close button, mapped to the single CancelClick
     * event.
     */
    override val cancelClicks: Observable<PolicyErrorDismissalUiEvents.CancelClick>
        get() = binding.closeButton
            .clicks()
            .map { PolicyErrorDismissalUiEvents.CancelClick }

    override val rentalContinueClicks: Observable<PolicyErrorDismissalUiEvents.RentalContinueClick>
        get() = binding.rentalContinueButton
            .clicks()
            .map { PolicyErrorDismissalUiEvents.RentalContinueClick }

    override fun createPresenter(): PolicyErrorDismissalPresenter {
        return presenter.get()
    }

    override fun renderViewState(viewState: ErrorDismissalViewState) {
        when (viewState) {
            ErrorDismissalViewState.IdleViewState ->
                isGone = true

            is ErrorDismissalViewState.ErrorDismissal -> {
                // While a rental action is executing, the view stays hidden even if the state
                // carries an error. That error is then neither shown nor reported as ErrorShown.
                if (viewState.executingRentalAction != null) {
                    isGone = true
                } else {
                    applyLoadedState(viewState)
                    isVisible = true
                }
            }
        }
    }

    private fun applyLoadedState(viewState: ErrorDismissalViewState.ErrorDismissal) {
        switchTagsAdapter.updateCheckedStates(viewState.dismissibleErrorsState)

        binding.rentalContinueButton.text = when (viewState.policyDismissalType) {
            PolicyDismissalType.RENTAL_END -> context.getString(R.string.map__button__end_rental)
            PolicyDismissalType.RENTAL_PAUSE -> context.getString(R.string.map__button__pause_rental)
        }
        // ErrorShown follows every render that carries an error. If the same state is rendered
        // again, the error is shown and reported again.
        viewState.error?.let {
            handleError(it)
            errorShownSubject.onNext(PolicyErrorDismissalUiEvents.ErrorShown)
        }
    }

    private fun showPolicyErrorDialog() {
        val title = context.getString(R.string.policy_error_dismissal__error__title)
        val message = context.getString(R.string.policy_error_dismissal__error__message)
        // If the hosting activity is not alive, no dialog is built. Assigning null still dismisses
        // any earlier dialog.
        errorDialog = if (getActivity().isAlive()) {
            MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ui_alert_action__ok, null)
                .show()
        } else {
            null
        }
    }

    internal fun notifySwitchChange(switchState: SwitchBaseState<SwitchTag>) {
        policyErrorSwitchSubject.onNext(PolicyErrorDismissalUiEvents.PolicyErrorSwitch(switchState))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The adapter is reattached on every attach, so the list is wired again after the layout
        // re-enters the window.
        binding.dismissiblePolicyErrors.adapter = switchTagsAdapter
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Closes any open error dialog when the layout leaves the window.
        errorDialog?.dismiss()
    }

    private fun handleError(throwable: Throwable) {
        // ErrorDismissalException gets the fixed policy dialog. Any other throwable goes to
        // renderThrowable from ErrorRenderer.
        if (throwable is ErrorDismissalException) {
            showPolicyErrorDialog()
        } else {
            renderThrowable(throwable)
        }
    }

    /**
     * Exposes the subject itself, not a read-only observable.
     */
    override val errorShown: PublishSubject<PolicyErrorDismissalUiEvents.ErrorShown>
        get() = errorShownSubject

    override val policyErrorSwitchChange: PublishSubject<PolicyErrorDismissalUiEvents.PolicyErrorSwitch>
        get() = policyErrorSwitchSubject

    override fun getMvpView(): PolicyErrorDismissalViewGroup = this

    // Dismisses the previously held dialog whenever it is replaced.
    private class ErrorDialogObserver : ObservableProperty<Dialog?>(null) {
        /**
         * ObservableProperty calls this on every set, even when the same dialog is assigned again.
         */
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Dialog?,
            newValue: Dialog?
        ) {
            oldValue?.dismiss()
        }
    }
}
