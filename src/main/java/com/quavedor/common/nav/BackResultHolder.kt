/*
 * Keeps one pending result Bundle and delivers it when the child back stack shrinks. The
 * back-stack listener registered at construction hands the bundle to the first child fragment if
 * it is a BackResultListener, then clears it. saveState and restoreState carry the bundle across
 * recreation.
 */
package com.quavedor.common.nav

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class BackResultHolder(private val childFragmentManager: FragmentManager) : BackResultHandler {
    private var backResult: Bundle? = null

    override fun setBackResult(backResult: Bundle?) {
        this.backResult = backResult
    }

    fun getBackResult() = backResult

    fun restoreState(savedInstanceState: Bundle) {
        setBackResult(savedInstanceState.getBundle(KEY_BACK_RESULT))
    }

    fun saveState(outState: Bundle) {
        outState.putBundle(KEY_BACK_RESULT, getBackResult())
    }

    init {
        var backStackCount = childFragmentManager.backStackEntryCount

        childFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {

                val currentBackCount = childFragmentManager.backStackEntryCount
                // Only a pop counts, because the count is compared with the one seen on the
                // previous change: 3 to 2 delivers, but 2 to 3 does not.
                if (currentBackCount < backStackCount) {

                    getBackResult()?.let {

                        val fragment: Fragment = childFragmentManager.fragments[0]

                        if (fragment is BackResultListener) {
                            fragment.onBackResult(it)
                        } else {
                            timber.log.Timber.w("$fragment does not implement ${BackResultListener::class}, " +
                                    "back result bundle:${getBackResult()} will be ignored")
                        }

                        // The bundle is cleared even when it is ignored, so a later pop never
                        // receives a stale result.
                        setBackResult(null)
                    }

                }

                backStackCount = currentBackCount
            }
        })
    }

    companion object {
        private const val KEY_BACK_RESULT = "key:back_result"
    }
}
