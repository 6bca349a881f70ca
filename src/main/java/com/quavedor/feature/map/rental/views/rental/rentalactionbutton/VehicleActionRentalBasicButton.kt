/*
 * Renders one vehicle action (honk, unlock top case or unlock seat) as a button inside an MVI
 * layout. The action is read once from XML attributes during construction, and that step also sets
 * the label. Clicks go to VehicleActionRentalBasicPresenter, which sends back
 * VehicleActionViewState values to render. A Visible state switches between the progress bar and
 * the button and shows or clears error snackbars; Hidden removes the whole view from layout.
 */
package com.quavedor.feature.map.rental.views.rental.rentalactionbutton

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.binding.RentalActionButtonBinding
import app.injection.BindingMvpLayout
import app.rental.config.ModelAction
import app.di.settings.VehicleActionError
import com.quavedor.common.makeSnackbar
import com.quavedor.common.viewBinding
import com.quavedor.feature.map.rental.state.VehicleActionState
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding2.view.clicks
import dagger.Lazy as InstanceProvider
import io.reactivex.Observable
import space.electra.R

class VehicleActionRentalBasicButton(context: Context, attrs: AttributeSet) :
        BindingMvpLayout<VehicleActionRentalBasicView, VehicleActionRentalBasicPresenter, RentalActionButtonBinding>(
                context, attrs
        ),
        VehicleActionRentalBasicView {

    /**
     * Set in applyAttributes from the XML attribute; the DI module reads it to build the action
     * controller.
     */
    lateinit var vehicleAction: ModelAction
    lateinit var presenter: InstanceProvider<VehicleActionRentalBasicPresenter>

    /**
     * Holds the last snackbar shown, so a later error-free state can dismiss it.
     */
    private var snackbar: Snackbar? = null

    override val binding: RentalActionButtonBinding by viewBinding(RentalActionButtonBinding::inflate)


    /**
     * Created once on first access, so every read of clicks returns the same Observable.
     */
    private val clicksLazy: Observable<Unit> by lazy {
        binding.rentalActionButton
                .clicks()
    }

    override val clicks: Observable<Unit>
        get() = clicksLazy

    // Runs after the binding and clicks delegates are set up, since it reads the binding.
    init {
        applyAttributes(attrs, 0)
    }

    override fun getMvpView(): VehicleActionRentalBasicView = this

    override fun createPresenter(): VehicleActionRentalBasicPresenter = presenter.get()

    override fun render(viewState: VehicleActionViewState) {
        when (viewState) {
            is VehicleActionViewState.Visible -> showState(viewState.vehicleActionState)
            VehicleActionViewState.Hidden -> hideButton()
        }
    }

    private fun showActionReady() {
        binding.progressBar.visibility = View.GONE
        binding.rentalActionButton.visibility = View.VISIBLE
    }

    private fun showState(state: VehicleActionState) {
        visibility = View.VISIBLE

        // The telematics error is shown before the network error, so when both are set the stored
        // snackbar is the network one.
        state.vehicleActionError?.let { showTelematicsError(it) }
        if (state.networkError) showNetworkError()

        // Any status other than the three listed leaves the progress bar and the button as they
        // were.
        when (state.actionState) {
            VehicleActionState.RentalActionStatus.IN_PROGRESS -> showProgress()
            VehicleActionState.RentalActionStatus.SUCCESS -> showActionReady()
            VehicleActionState.RentalActionStatus.NONE -> showActionReady()
            else -> {}
        }

        // Only a state with neither kind of error clears an earlier snackbar.
        if (state.vehicleActionError == null && !state.networkError)
            dismissSnackbar()
    }

    private fun showSnackbar(messageRes: Int) {
        snackbar = makeSnackbar(messageRes)
    }

    private fun showNetworkError() {
        showSnackbar(R.string._error_network)
    }

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
        // INVISIBLE keeps the button's layout space while the progress bar is shown.
        binding.rentalActionButton.visibility = View.INVISIBLE
    }

    private fun showTelematicsError(error: VehicleActionError) {
        when (error) {
            VehicleActionError.TelematicsFailure -> showSnackbar(R.string.alert__telematics_error__message)
            // Invalid-action and unknown failures share the generic unknown-error message.
            VehicleActionError.InvalidActionFailure, VehicleActionError.UnknownFailure -> showSnackbar(R.string.alert__unknown_error__message)
        }
    }

    private fun hideButton() {
        visibility = View.GONE
    }

    private fun dismissSnackbar() {
        snackbar?.dismiss()
    }

    private fun applyAttributes(attributes: AttributeSet, defStyle: Int) {
        context.theme.obtainStyledAttributes(
                /* set = */ attributes,
                /* attrs = */ R.styleable.vehicle_action_button,
                /* defStyleAttr = */ defStyle,
                /* defStyleRes = */ 0
        ).apply {
            // Index 0 of the styleable array holds the action as an ordinal into
            // ModelAction.values(); for example, 0 selects the first declared constant. The
            // attribute must be set, because the -1 default is not a valid index.
            vehicleAction = ModelAction.values()[getInt(0, -1)]

            binding.rentalActionButton.text =
                    context.getString(when(vehicleAction) {
                        ModelAction.NUDGE -> R.string.vehicle_action__honk
                        ModelAction.UNLOCK_TOP_CASE -> R.string.vehicle_action__unlock_top_case
                        ModelAction.UNLOCK_SEAT -> R.string.vehicle_action__unlock_seat
                    })

            // Releases the TypedArray after its values have been read.
            recycle()
        }
    }
}
