/*
 * Container screen for the trip list. It inflates a layout with a toolbar, wires the toolbar's up
 * button to the navigation controller, and on first creation places TripsFragment in
 * fragmentContainer. As TripSelectionListener, it navigates to the details destination and passes
 * the selected Trip as the argument.
 */
package com.quavedor.feature.trips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.navigation.fragment.findNavController
import app.ui.binding.FragmentHolderWithToolbarBinding
import com.quavedor.common.asAppCompatActivity
import com.quavedor.common.nav.setupWithNavControllerWithUpButton
import com.quavedor.common.viewBinding
import space.electra.R

class YourTripsContainerFragment : Fragment(), TripSelectionListener {

    private val binding by viewBinding(FragmentHolderWithToolbarBinding::bind)

    // region LifeCycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_holder_with_toolbar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Up navigation
        binding.toolbar.setupWithNavControllerWithUpButton(findNavController()) {
            // Up action runs the host activity's onSupportNavigateUp, and does nothing when
            // asAppCompatActivity returns null.
            asAppCompatActivity()?.onSupportNavigateUp()
        }

        if (savedInstanceState == null) {
            childFragmentManager.commit {
                replace(R.id.fragmentContainer, TripsFragment.newInstance())
            }
        }
    }

    // endregion

    // region TripSelectionListener

    override fun onTripSelected(trip: Trip) {
        findNavController().navigate(TripsFragmentDirections.toDetails(trip))
    }

    // endregion
}
