/*
 * Shows the selected vehicle's details in a bottom sheet driven by an MVP presenter. The presenter
 * calls render: Empty hides the sheet, and Selected binds incentive, identifying images, vehicle
 * id, range, address, walking route and pricing, then expands it. Each section is shown or hidden
 * according to its own field, and the sheet's state changes are exposed as an observable.
 */
package com.quavedor.feature.map.rental.views.vehicleselected

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.config.map.DefaultConfig
import app.ui.binding.VehicleDetailsSheetBinding as VehicleDetailsBottomSheetBinding
import app.incentives.model.Incentive
import app.di.getDistanceString
import app.injection.BindingMvpLayout
import com.quavedor.common.description.localizedAttributedDescription
import com.quavedor.common.duration.MinuteLabelFormatter
import com.quavedor.common.error.ErrorRenderer
import com.quavedor.common.geo.durationAsDurationType
import com.quavedor.common.view.rxStateChanges
import com.quavedor.common.viewBinding
import com.quavedor.feature.map.rental.view.Pricing
import com.quavedor.feature.map.rental.view.Option as VehicleAttribute
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.Observable
import javax.inject.Inject
import space.electra.R

class VehicleSelectedViewGroup(
    context: Context,
    attrs: AttributeSet
) :
    BindingMvpLayout<VehicleSelectedView, VehicleSelectedPresenter, VehicleDetailsBottomSheetBinding>(
        context, attrs
    ),
    ErrorRenderer,
    VehicleSelectedView {

    override val binding: VehicleDetailsBottomSheetBinding by viewBinding(VehicleDetailsBottomSheetBinding::inflate)
    /**
     * Id of the vehicle last bound; the identifying images are cleared only when this changes, so
     * re-rendering the same vehicle keeps them.
     */
    private var lastVehicleId: String? = null
    /**
     * Lazy because BottomSheetBehavior.from needs this view's layout params to carry a
     * BottomSheetBehavior, as a CoordinatorLayout child, and throws otherwise.
     */
    private val behaviour: BottomSheetBehavior<VehicleSelectedViewGroup> by lazy { BottomSheetBehavior.from(this) }

    override fun render(viewState: VehicleSelectedViewState) {
        when (viewState) {
            VehicleSelectedViewState.Empty -> {
                behaviour.setState(BottomSheetBehavior.STATE_HIDDEN)
                binding.vehicleIdentifyingImage.hideAllViews()
            }
            is VehicleSelectedViewState.Selected -> {
                setupVehicleViews(viewState.vehicle)
                bindPricing(viewState.vehicle.pricing)

                // The error dialog appears only when getContentIfNotHandled returns a value.
                viewState.vehicle.detailsLoadError?.getContentIfNotHandled()?.let(::showError)

                behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }

    private fun setupIncentive(incentive: Incentive.VehicleIncentive?) {
        if (incentive == null) {
            binding.incentiveInfoContainer.visibility = View.GONE
        } else {
            binding.incentiveInfoContainer.visibility = View.VISIBLE
            binding.incentiveInfoText.text =
                incentive.localizedAttributedDescription(context)
        }
    }

    private fun setupVehicleViews(vehicle: VehicleWithAddressAndWalkingDistance) {

        setupIncentive(vehicle.incentive)

        if (lastVehicleId != vehicle.id) {
            binding.vehicleIdentifyingImage.hideAllViews()
            lastVehicleId = vehicle.id
        }

        // The id row appears when the caching flag is on or there is no licence plate; for
        // example, a vehicle whose plate is Empty still shows its id.
        if (DefaultConfig.instance.isCachingEnabled || vehicle.licensePlate == VehicleAttribute.Empty) {
            binding.vehicleIdRowVehicleDetailsBottomSheet.vehicleIdLayout.visibility = View.VISIBLE
            binding.vehicleIdRowVehicleDetailsBottomSheet.vehicleIdText.text =
                vehicle.id
        } else{
            binding.vehicleIdRowVehicleDetailsBottomSheet.vehicleIdLayout.visibility = View.GONE

        }

        binding.vehicleIdentifyingImage.setVehicleAndCycle(
                vehicle.licensePlate.getOrNull(),
            vehicle.drawableIdentifier
            )


        // Three range cases: unavailable hides the row, Empty shows the unknown placeholder, and a
        // Value shows the formatted distance.
        when (val rangeInMeters = vehicle.rangeInMeters) {
            VehicleAttribute.VehicleUnavailableState -> {
                binding.rangeLayout.visibility = View.GONE
            }
            VehicleAttribute.Empty, is VehicleAttribute.Value -> {
                binding.rangeLayout.visibility = View.VISIBLE
                binding.rangeText.text = rangeInMeters.getOrNull()?.let {
                    context.getString(R.string.vehicle__range, getDistanceString(context, it))
                        ?: context.getString(R.string.placeholder__unknown)
                }
                    ?: context.getString(R.string.placeholder__unknown)
            }
        }

        val address = vehicle.address
        if (address == null) {
            binding.locationLayout.visibility = View.GONE
        } else {
            binding.locationLayout.visibility = View.VISIBLE
            binding.locationText.text = address
        }

        val route = vehicle.route
        val walkingDistanceInMeters = route?.distance()
        val walkingDuration = route?.durationAsDurationType()

        // The walking row needs both a distance and a duration from the route; a missing route or
        // either missing value hides it.
        if (walkingDistanceInMeters == null || walkingDuration == null) {
            binding.walkingDistanceLayout.visibility = View.GONE
        } else {
            binding.walkingDistanceLayout.visibility = View.VISIBLE
            bindWalkingDistance(walkingDistanceInMeters, walkingDuration)
        }
    }

    /**
     * A null pricing hides the whole price row.
     */
    private fun bindPricing(pricing: Pricing?) {
        if (pricing != null) {
            binding.pricePerMinuteLayout.visibility = View.VISIBLE
            binding.pricePerMinuteLayout.setPricing(pricing)
        } else {
            binding.pricePerMinuteLayout.visibility = View.GONE
        }
    }

    private val minuteLabelFormatter = MinuteLabelFormatter

    private fun bindWalkingDistance(distanceMeters: Double, duration: org.threeten.bp.Duration) {
        // The distance is truncated, not rounded, so 349.9 m is formatted as 349.
        binding.walkingDistanceText.text = getDistanceString(context, distanceMeters.toInt())
        binding.walkingDistanceTimeText.text =
            minuteLabelFormatter.format(context, duration)
    }

    init {
        // Animates visibility changes of the info rows; setAnimateParentHierarchy(false) keeps the
        // transition from animating the parent views too.
        binding.vehicleInfoLayoutsContainer.layoutTransition =
            LayoutTransition().apply {
                setAnimateParentHierarchy(false)
            }
        // The reserve button is hidden once at construction when the push flag is off; nothing
        // here shows it again.
        if (!DefaultConfig.instance.isPushEnabled) {
            binding.reserveButton.visibility = View.GONE
        }
    }

    override fun getMvpView(): VehicleSelectedViewGroup = this

    /**
     * Injected before createPresenter runs; dagger.Lazy defers building the presenter until that
     * call.
     */
    @Inject
    lateinit var presenter: dagger.Lazy<VehicleSelectedPresenter>

    override fun createPresenter(): VehicleSelectedPresenter = presenter.get()

    /**
     * Each access builds a new observable of BottomSheetBehavior state constants from behaviour.
     */
    val bottomSheetStateObservable: Observable<Int>
        get() = behaviour.rxStateChanges()

    override fun onAttachedToWindow() {
        // Set before super so the sheet starts hidden each time the view is attached, until render
        // expands it.
        behaviour.setState(BottomSheetBehavior.STATE_HIDDEN)
        super.onAttachedToWindow()
    }

    fun getCurrentBottomSheetState(): Int = behaviour.state
}
