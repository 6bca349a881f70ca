package com.quavedor.securescreenmanager

import android.view.Window

/**
 * In the provider of the Window you can get the current window of the
 * client. For example, in a Fragment, it would be:
 *
 *  object : WindowProvider {
 *      override fun getWindow(): Window {
 *          return requireActivity().window
 *      }
 *  }
 *
 */
interface WindowProvider {
    /**
     * Called on every start and stop event, so it should return the window that is current at that
     * moment.
     */
    fun getWindow(): Window
}
