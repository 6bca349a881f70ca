/*
 * Stands in for the vehicle model filter when it is off. isEnabled is false, and setup returns
 * without touching the view group or fragment manager.
 */
package app.vehicle.filter

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager

object NoOpVehicleModelFilter : VehicleModelFilterSetup {
    val isEnabled = false

    override fun setupVehicleModelFilter(
        viewGroup: ViewGroup,
        width: Int,
        height: Int,
        childFragmentManager: FragmentManager,
        marginStart: Int,
        marginTop: Int,
        marginEnd: Int,
        marginBottom: Int,
    ) {
    }
}
