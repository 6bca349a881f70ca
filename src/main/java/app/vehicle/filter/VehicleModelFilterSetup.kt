/*
 * Declares the single call that places a vehicle model filter into a view group at a given size,
 * with all four margins defaulting to 0.
 */
package app.vehicle.filter

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager

interface VehicleModelFilterSetup {
    /**
     * Kotlin overrides cannot redeclare default values, so these defaults apply only to calls made
     * through this interface type.
     */
    fun setupVehicleModelFilter(
        viewGroup: ViewGroup,
        width: Int,
        height: Int,
        childFragmentManager: FragmentManager,
        marginStart: Int = 0,
        marginTop: Int = 0,
        marginEnd: Int = 0,
        marginBottom: Int = 0,
    )
}
