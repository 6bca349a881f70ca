/*
 * Binds one hub vehicle row. The reserve and image click listeners are wired once in init and read
 * the vehicle stored by the latest bind. bind sets the visibility and text for the bonus
 * incentive, pricing, vehicle id, range and identifying image. A fade animation runs apart from
 * binding: startFadeAnimation subscribes to the shared index stream, shifts each index by the
 * image's first view index, and hands it to the image on the main thread. The subscription is held
 * in a delegated property that disposes the old value on every assignment, so repeated starts do
 * not stack subscriptions, and stopFadeAnimation disposes the current one.
 */
package com.quavedor.feature.map.rental.views.hubselected

import android.view.View
import app.config.map.DefaultConfig
import app.ui.binding.HubDetailsListRowBinding
import app.di.getDistanceString
import app.incentives.model.Incentive.VehicleIncentive
import com.quavedor.common.resolveResourceId
import com.quavedor.common.view.ItemViewHolder
import com.quavedor.feature.map.rental.view.Option
import com.skydoves.balloon.ArrowOrientation
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import space.electra.R

class HubSelectedViewHolder(
    private val binding: HubDetailsListRowBinding,
    private val onReserveClick: (HubVehicle) -> Unit,
    private val fadeToIndexObservable: Observable<Int>,
    private val onVehicleIdentifyingImageClick: () -> Unit
) : ItemViewHolder<HubVehicle>(binding.root) {

    /**
     * Starts as an empty disposable, so stopFadeAnimation can be called before any start. Each new
     * assignment disposes the previous subscription.
     */
    private var fadeDisposable: Disposable by FadeDisposableProperty(Disposables.empty())
    /**
     * Set only by bind. The reserve click reads it, so a click before the first bind would throw.
     */
    private lateinit var currentVehicle: HubVehicle

    init {
        // These listeners are set once per holder. They read currentVehicle when clicked, so they
        // follow whichever item was bound last.
        binding.reserveButton.setOnClickListener { onReserveClick(currentVehicle) }
        binding.vehicleIdentifyingImage.setOnClickListener { onVehicleIdentifyingImageClick() }
    }

    override fun bind(item: HubVehicle) {
        // The button is hidden when push is disabled. Otherwise its visibility is left as it was.
        if (!DefaultConfig.instance.isPushEnabled) {
            binding.reserveButton.visibility = View.GONE
        }

        currentVehicle = item
        updateBonusIncentive(item.incentive)
        item.pricing?.let {
            binding.pricePerMinuteLayout.visibility = View.VISIBLE
            binding.pricePerMinuteLayout.setPricing(it)
        } ?: run { binding.pricePerMinuteLayout.visibility = View.GONE }
        // The id row is hidden only when caching is disabled and a license plate exists. In every
        // other case the vehicle id is shown.
        if (!DefaultConfig.instance.isCachingEnabled && item.licensePlate != Option.Empty)
            binding.vehicleIdRowHubDetailsListRow.vehicleIdLayout.visibility = View.GONE
        else {
            binding.vehicleIdRowHubDetailsListRow.vehicleIdLayout.visibility = View.VISIBLE
            binding.vehicleIdRowHubDetailsListRow.vehicleIdText.text = item.id
        }
        // An unavailable vehicle hides the range. Empty still shows the row, with the unknown
        // placeholder, while a value shows the formatted distance. Any other Option leaves the row
        // untouched.
        if (item.rangeInMeters == Option.VehicleUnavailableState)
            binding.rangeLayout.visibility = View.GONE
        else if (item.rangeInMeters == Option.Empty || item.rangeInMeters is Option.Value) {
            binding.rangeLayout.visibility = View.VISIBLE
            binding.rangeText.text = item.rangeInMeters.getOrNull()
                ?.let { itemView.context.getString(R.string.vehicle__range, itemView.context.getDistanceString(it)) }
                ?: itemView.context.getString(R.string.placeholder__unknown)
        }

        binding.vehicleIdentifyingImage.setVehicleAndCycle(
            licensePlate = item.licensePlate.getOrNull(),
            imagePreviewUrl = item.vehicleModel?.imageKey,
        )
    }

    fun startFadeAnimation() {
        // The stream emits relative indexes, and the offset turns them into image view indexes.
        // For example, a first index of 2 and an emission of 1 select view 3.
        val firstDrawableIndex = binding.vehicleIdentifyingImage.firstViewIndex
        fadeDisposable = fadeToIndexObservable
            .map(IndexOffsetFunction(firstDrawableIndex))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FunctionConsumer(FadeToNextViewFunction(binding.vehicleIdentifyingImage)))
    }

    fun stopFadeAnimation() {
        fadeDisposable.dispose()
    }

    /**
     * With an incentive and charging stations enabled, the row becomes clickable, and each click
     * builds a new balloon above the bonus label. Otherwise the label is hidden.
     */
    private fun updateBonusIncentive(incentive: VehicleIncentive?) {
        if (incentive != null && DefaultConfig.instance.isChargingStationsEnabled) {
            binding.bonusVehicleText.visibility = View.VISIBLE
            itemView.setOnClickListener { view ->
                val balloon = IncentiveBalloonFactory
                    .createIncentiveBalloon(view.context, incentive, ArrowOrientation.BOTTOM)
                balloon.showAlignTop(binding.bonusVehicleText)
            }
            itemView.setBackgroundResource(
                itemView.context.resolveResourceId(R.attr.selectableItemBackground)
            )
        } else {
            binding.bonusVehicleText.visibility = View.GONE
            // Clears the clickability and ripple background that an earlier incentive bind may
            // have left on this recycled row.
            itemView.isClickable = false
            itemView.background = null
        }
    }
}
