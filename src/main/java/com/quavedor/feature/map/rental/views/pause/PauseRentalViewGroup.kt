/*
 * Top sheet showing a paused rental's range, running pause timer, vehicle image, id and address.
 * Its TopSheetBehavior state is switched by renderState: Paused sets 3 and binds the details,
 * while Resumed sets 5 and clears the vehicle image views. The injected lazy presenter is created
 * through createPresenter. A QR checkout button is exposed to callers through a listener setter
 * and showPauseButton.
 */
package com.quavedor.feature.map.rental.views.pause

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.binding.PauseRentalSheetBinding as PauseRentalTopSheetBinding
import app.config.map.DefaultConfig
import app.di.getDistanceString
import app.injection.BindingMvpLayout
import com.quavedor.common.ViewBindingProperty
import com.quavedor.common.view.TopSheetBehavior
import com.quavedor.common.viewBinding
import javax.inject.Inject
import space.electra.R

/**
 * Shows the details of the pause status.
 *
 */

class PauseRentalViewGroup(context: Context, attrs: AttributeSet) :
        BindingMvpLayout<PauseRentalView, PauseRentalPresenter, PauseRentalTopSheetBinding>(context, attrs), PauseRentalView {

    private val bindingDelegate: ViewBindingProperty<PauseRentalViewGroup, PauseRentalTopSheetBinding>
            = viewBinding(PauseRentalTopSheetBinding::inflate)

    override val binding: PauseRentalTopSheetBinding by bindingDelegate

    @Inject
    lateinit var presenter: dagger.Lazy<PauseRentalPresenter>

    override fun getMvpView(): PauseRentalViewGroup = this

    override fun createPresenter(): PauseRentalPresenter = presenter.get()

    /**
     * Range falls back to the unknown placeholder when rangeInMeters is null. The id row is shown
     * when caching is enabled or the plate is missing, so a plate-less vehicle always shows its
     * id. The location row is hidden while the address is null, as in the first emission before
     * geocoding.
     */
    private fun bindDetails(details: PauseRentalVehicleDetails) {
        binding.rangeText.text = details.rangeInMeters?.toInt()?.let {
            context.getString(R.string.vehicle__range, getDistanceString(context, it))
        } ?: context.getString(R.string.placeholder__unknown)
        binding.pauseTimer.startCountUp(details.activeTimeDuration, DefaultConfig.instance.dataSource, details.measureMillisTime)

        if(DefaultConfig.instance.isCachingEnabled || details.licensePlate == null){
            binding.vehicleIdRowPauseRentalSheet.vehicleIdLayout.visibility = View.VISIBLE
            binding.vehicleIdRowPauseRentalSheet.vehicleIdText.text = details.vehicleId
        }
        else{
            binding.vehicleIdRowPauseRentalSheet.vehicleIdLayout.visibility = View.GONE
        }

        binding.vehicleIdentifyingImage.setVehicleAndCycle(details.licensePlate,
                details.vehicleDrawableIdentifier)
        details.address?.let {
            binding.pauseLocationLayout.visibility = View.VISIBLE
            binding.pauseLocationText.text = it
        } ?: run {
            binding.pauseLocationLayout.visibility = View.GONE
        }
    }

    /**
     * Callers attach the QR checkout action here. Nothing in this class hides the button again
     * once showPauseButton has shown it.
     */
    fun setQRPauseRentalButtonOnClickListenner(listenner: View.OnClickListener) {
        binding.qrPauseCheckoutButton.setOnClickListener(listenner)
    }

    fun showPauseButton() {
        binding.qrPauseCheckoutButton.visibility = View.VISIBLE
    }

    private fun resetSheet() {
        binding.vehicleIdentifyingImage.hideAllViews()
    }

    /**
     * Looked up on first use instead of while the view is being constructed.
     */
    private val behaviourLazy = lazy { TopSheetBehavior.from<PauseRentalViewGroup>(this) }
    private val behaviour: TopSheetBehavior<PauseRentalViewGroup> by behaviourLazy

    override fun onAttachedToWindow() {
        // Sets state 5, the same as for Resumed, so the sheet starts out as it is for a resumed
        // rental before any state arrives.
        behaviour.setState(5)
        super.onAttachedToWindow()
    }

    /**
     * Paused rebinds every detail on each emission, typically once without the address and once
     * with it.
     */
    override fun renderState(state: PauseRentalState) {
        when (state) {
            is PauseRentalState.Paused -> {
                behaviour.setState(3)
                bindDetails(state.details)
            }
            PauseRentalState.Resumed -> {
                behaviour.setState(5)
                resetSheet()
            }
        }
    }
}
