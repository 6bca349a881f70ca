/*
 * Holds a vehicle image and a license plate view in one ConstraintLayout and uses a
 * CrossFadeCycler to show one of them at a time. Layout attributes choose the first view and
 * whether a tap switches views. bindVehicle fills both views, hides the plate in some
 * configurations, and snaps back to the first view. The public methods then reapply the current
 * view, start automatic cycling, jump to an index, or fade everything out.
 */
package com.quavedor.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.core.R
import app.config.map.DefaultConfig
import app.ui.binding.VehicleImageBinding
import com.quavedor.common.ViewBindings
import com.quavedor.licenseplate.LicensePlate
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class VehicleIdentifyingImage(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * identifier is the integer read from the layout attribute; fromIdentifier returns null for
     * any other value, such as the -1 default used when the attribute is absent.
     */
    enum class ViewKind(private val identifier: Int) {
        LICENSE_PLATE(0),
        VEHICLE_IMAGE(1);

        companion object {
            const val UNKNOWN = -1
            fun fromIdentifier(identifier: Int) =
                    values().find {
                        it.identifier == identifier
                    }
        }
    }

    private val bindingDelegate = ViewBindings.viewBinding(this, VehicleImageBinding::inflate)
    private val binding: VehicleImageBinding by bindingDelegate

    private class ClickEnabledProperty(
            initialValue: Boolean,
            private val image: VehicleIdentifyingImage
    ) : ObservableProperty<Boolean>(initialValue) {
        /**
         * Runs on every assignment, even of an unchanged value. true installs a listener whose tap
         * stops automatic cycling and then advances to the next visible view; false only marks the
         * view not clickable.
         */
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            if (newValue) {
                image.setOnClickListener {
                    with(image.cycler) {
                        if (isCycling) {
                            stop()
                        }
                        switchTo()
                    }
                }
            } else {
                image.isClickable = false
            }
        }
    }

    /**
     * The initial true doesn't call afterChange, so no click listener exists until readAttributes
     * assigns a value.
     */
    private val enableSwitchOnClickDelegate = ClickEnabledProperty(true, this)
    private var enableSwitchOnClick by enableSwitchOnClickDelegate

    var firstView: ViewKind = ViewKind.VEHICLE_IMAGE
        private set

    /**
     * Declared before the init block so it already exists when readAttributes calls showView.
     */
    private val cycler = CrossFadeCycler(this)

    /**
     * Position of the firstView child among all children, not only the visible ones; indexOf gives
     * -1 if that view isn't a direct child.
     */
    val firstViewIndex: Int
        get() {
            return when (firstView) {
                ViewKind.VEHICLE_IMAGE ->  vehicleViewIndex
                ViewKind.LICENSE_PLATE -> licensePlateViewIndex
            }
        }

    init {
        attrs?.let { readAttributes(it) }
    }

    private fun readAttributes(attrs: AttributeSet) {
        // Attribute 0 picks the first view and attribute 1 the tap behavior, which defaults to
        // true. firstView is shown even when attribute 0 matches no kind, and the typed array is
        // recycled after both reads.
        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.vehicle_identifying_image,
                0,
                0
        )
        ?.apply {
            ViewKind.fromIdentifier(getInt(0, -1))
                ?.run { firstView = this }
            showView(firstView)
            enableSwitchOnClick = getBoolean(1, true)
            recycle()
        }
    }

    private fun bindVehicle(
            licensePlate: LicensePlate?,
            imagePreviewResource: String?
    ) {
        binding.vehicleImage.setImage(imagePreviewResource)
        // The plate is shown only when caching is disabled and a plate was given. INVISIBLE also
        // removes the plate from the cycler, which counts only VISIBLE children, so the vehicle
        // image is left alone.
        if (!DefaultConfig.instance.isCachingEnabled && licensePlate != null) {
            binding.licensePlateView.licensePlate = licensePlate
            binding.licensePlateView.visibility = View.VISIBLE
        } else {
            binding.licensePlateView.visibility = View.INVISIBLE
        }

        refresh()
    }

    /**
     * Shows the first view again.
     */
    private fun refresh() {
        showView(firstView)
    }

    private fun showView(kind: ViewKind) {
        when (kind) {
            ViewKind.VEHICLE_IMAGE -> cycler.showIndex(vehicleViewIndex)
            ViewKind.LICENSE_PLATE -> cycler.showIndex(licensePlateViewIndex)
        }
    }

    private val licensePlateViewIndex: Int
        get() = children.toList().indexOf(binding.licensePlateView)

    private val vehicleViewIndex: Int
        get() = children.toList().indexOf(binding.vehicleImage)

    /**
     * Select the view to show using its index
     */
    fun selectView(viewIndex: Int) = cycler.switchTo(viewIndex)

    /**
     * Reapplies the cycler's current index after binding without scheduling automatic switches.
     */
    fun setVehicleAndCycle(licensePlate: LicensePlate?, imagePreviewUrl: String?) {
        bindVehicle(licensePlate, imagePreviewUrl)
        cycler.showIndex()
    }

    /**
     * Cycling begins only if it isn't already running and both views are visible.
     */
    fun setVehicleAndStartCycle(licensePlate: LicensePlate?, imagePreviewUrl: String?) {
        bindVehicle(licensePlate, imagePreviewUrl)
        cycler.start()
    }

    /**
     * Stops cycling and fades every non-transparent view to alpha 0.
     */
    @Suppress("UNUSED")
    fun hideAllViews() = cycler.fadeOutAll()
}
