/*
 * Callbacks a host implements to hear when the new-system dialog is confirmed or dismissed.
 */
package com.quavedor.feature.map

interface NewSystemDialogListener {
    fun onNewSystemConfirmed()

    fun onNewSystemDialogDismissed()
}
