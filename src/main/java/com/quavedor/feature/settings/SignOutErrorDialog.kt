/*
 * Alert dialog telling the user that sign-out is not possible, with one OK button that only
 * dismisses it.
 */
package com.quavedor.feature.settings

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import space.electra.R

class SignOutErrorDialog : AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.alert__sign_out_not_possible__title)
                .setMessage(R.string.alert__sign_out_not_possible__message)
                .setPositiveButton(R.string.ui_alert_action__ok, null)
                .create()
    }

    companion object {
        /**
         * Fully qualified class name, a stable string to pass as the fragment tag when showing the
         * dialog.
         */
        val tag = SignOutErrorDialog::class.java.name
    }
}
