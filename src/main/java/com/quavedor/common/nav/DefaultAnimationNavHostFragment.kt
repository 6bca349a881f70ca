/*
 * Navigation host that uses DefaultAnimationNavigator for fragment destinations and implements
 * BackResultHandler by forwarding to a BackResultHolder, saving and restoring its pending result
 * with the fragment's state.
 */
package com.quavedor.common.nav

import android.os.Bundle
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment

class DefaultAnimationNavHostFragment : NavHostFragment(), BackResultHandler {

    override fun createFragmentNavigator(): Navigator<out FragmentNavigator.Destination> =
        DefaultAnimationNavigator(requireContext(), childFragmentManager, id)

    //region Back result functions

    override fun setBackResult(backResult: Bundle?) {
        backResultHolder.setBackResult(backResult)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { backResultHolder.restoreState(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        backResultHolder.saveState(outState)
    }

    /**
     * Because this is lazy, the holder and its back-stack listener exist only from first use, and
     * pops before that are not counted.
     */
    private val backResultHolder: BackResultHolder by lazy { BackResultHolder(childFragmentManager) }

    //endregion

}
