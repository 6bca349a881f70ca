/*
 * Builds an alert whose only button, OK, just dismisses it. The welcome screen shows it when next
 * is pressed without the terms switch on.
 */
package com.quavedor.feature.register.welcome

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import space.electra.R

class TermsNotAcceptedDialog : AppCompatDialogFragment() {
    companion object {
        /**
         * The class name serves as the fragment tag that the welcome screen passes to showOnce.
         */
        private val TAG = TermsNotAcceptedDialog::class.java.name

        fun getTag(): String = TAG

        fun newInstance() = TermsNotAcceptedDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setPositiveButton(R.string.global__button__ok, null)
            .setMessage(getString(R.string.welcome_step__error_next__title))
            .create()
    }

}
