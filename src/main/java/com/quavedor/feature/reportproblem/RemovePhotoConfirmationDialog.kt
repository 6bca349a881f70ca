/*
 * Confirmation dialog for deleting a photo. The URI is stored in the fragment arguments when the
 * dialog is built, and a tap on the delete button passes it back to the parent fragment.
 */
package com.quavedor.feature.reportproblem

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import com.quavedor.common.requireParcelable
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import space.electra.R

internal class RemovePhotoConfirmationDialog : AppCompatDialogFragment() {

    companion object {

        fun newInstance(uri: Uri) = RemovePhotoConfirmationDialog().apply {
            // Kept in the arguments rather than in a field, so the URI survives the fragment being
            // recreated.
            arguments = bundleOf("key:photo_uri" to uri)
        }
    }

    private val photoUri: Uri by lazy { requireArguments().requireParcelable<Uri>("key:photo_uri") }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog = MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.report_problem__delete_confirmation)
            .setNegativeButton(R.string.ui_alert_action__cancel, null)
            .setPositiveButton(R.string.ui_alert_action__delete) { _, _ -> listener.onRemovePhotoConfirmed(photoUri) }
            .create()

    /**
     * Resolved on each click. The dialog must be shown as a child of a fragment that implements
     * the listener, or the cast throws.
     */
    private val listener: OnRemovePhotoConfirmationListener get() = parentFragment as OnRemovePhotoConfirmationListener
}
