/*
 * Shows a confirm/cancel alert about leaving registration and reports a confirmation to the
 * hosting activity through RegistrationLeaveListener.
 */
package com.quavedor.feature.register

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import space.electra.R

class RegistrationLeaveConfirmationWarningDialog : AppCompatDialogFragment() {

    interface RegistrationLeaveListener {
        fun onRegistrationCanceled(canceled: Boolean)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The host activity must implement RegistrationLeaveListener; the cast runs when the
        // dialog is built, so any other host throws ClassCastException here.
        val listener = activity as RegistrationLeaveListener
        return MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.registration__cancel__title)
                .setMessage(R.string.registration__cancel__message)
                .setNegativeButton(R.string.ui_alert_action__cancel, null)
                .setPositiveButton(R.string.ui_alert_action__confirm) { _, _ -> listener.onRegistrationCanceled(true) }
                .create()
    }

    companion object {
        fun newInstance(): RegistrationLeaveConfirmationWarningDialog {
            return RegistrationLeaveConfirmationWarningDialog()
        }
    }
}
