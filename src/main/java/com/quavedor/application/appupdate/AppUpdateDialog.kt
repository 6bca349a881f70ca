/*
 * Dialog that tells the user an app update is required. Tapping OK, going back or touching outside
 * all dismiss it. Each of these ends in onDismiss, which opens the store URL from the arguments in
 * Custom Tabs, finishes every activity in the task affinity and kills the process. The dialog must
 * be created through newInstance so that the URL argument exists.
 */
package com.quavedor.application.appupdate

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import com.quavedor.common.ToolbarNavigationIcon
import com.quavedor.common.launchUrlInCustomTabs
import com.quavedor.common.requireString
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import space.electra.R

class AppUpdateDialog : AppCompatDialogFragment() {

    /**
     * Read lazily from the arguments on first use, so the KEY_URL entry that newInstance sets must
     * be present by then.
     */
    private val urlDelegate by lazy { requireArguments().requireString(KEY_URL) }

    /**
     * The OK button has no listener. Tapping it just dismisses the dialog, which leads into
     * onDismiss.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.alert__app_update_required__title)
            .setMessage(R.string.alert__app_update_required__message)
            .setPositiveButton(R.string.ui_alert_action__ok, null)
            .create()
    }

    private fun openStore() {
        launchUrlInCustomTabs(requireContext(), url, ToolbarNavigationIcon.X)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Custom Tabs is launched before the app closes, so the store page opens outside this
        // process and is not lost when the process is killed below.
        openStore()

        requireActivity().finishAffinity()
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    private val url get() = urlDelegate

    companion object {
        /**
         * Puts the URL in the arguments so that it is restored along with the fragment.
         */
        fun newInstance(updateUrl: String): AppUpdateDialog {
            return AppUpdateDialog().apply {
                arguments = bundleOf(KEY_URL to updateUrl)
            }
        }

        /**
         * The fully qualified class name. UpdateRequiredGate uses it to find an already shown
         * instance.
         */
        val tag: String = AppUpdateDialog::class.java.name

        private const val KEY_URL = "key:url"
    }
}
