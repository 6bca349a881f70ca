/*
 * Shows a confirm-only alert whose title and message come from the fragment arguments set in
 * newInstance. It reports confirmation and dismissal to a listener found on the parent fragment or
 * host activity.
 */
package com.quavedor.feature.map

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import com.quavedor.feature.map.confirmation.DialogContent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import space.electra.R

class NewSystemDialogFragment : AppCompatDialogFragment() {

    private val title: String? by lazy { requireArguments().getString(ARGUMENT_DIALOG_TITLE) }
    private val message: String? by lazy { requireArguments().getString(ARGUMENT_DIALOG_MESSAGE) }

    /**
     * Looked up on each access: the parent fragment if it implements the interface, else the
     * activity, where a failed cast throws.
     */
    private val listener: NewSystemDialogListener
        get() {
            return parentFragment as? NewSystemDialogListener ?: activity as NewSystemDialogListener
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ui_alert_action__confirm) { _, _ ->
                listener.onNewSystemConfirmed()
            }
            .create()
    }

    /**
     * Runs on every dismissal, including after the confirm button closes the dialog, so a confirm
     * is followed by a dismissed call.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        listener.onNewSystemDialogDismissed()
    }

    companion object {

        private const val ARGUMENT_DIALOG_TITLE = "title"
        private const val ARGUMENT_DIALOG_MESSAGE = "message"

        fun newInstance(dialogContent: DialogContent): NewSystemDialogFragment {
            val fragment = NewSystemDialogFragment()
            // Stored as arguments so the text survives fragment recreation; the lazy fields read
            // them back.
            fragment.arguments = bundleOf(
                ARGUMENT_DIALOG_TITLE to dialogContent.title,
                ARGUMENT_DIALOG_MESSAGE to dialogContent.message,
            )

            return fragment
        }

    }
}
