/*
 * Renders a UiError.Dialog as either a single message or a bulleted list, with an OK button. The
 * error travels as a Parcelable in the arguments set by create and is decoded lazily. A
 * RequestIdState is saved and restored with the instance state, and both OK and cancel ask it to
 * notify the parent fragment.
 */
package com.quavedor.common.error

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import com.quavedor.common.StringResources
import com.quavedor.common.requireParcelable
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class UiErrorDialogFragment : AppCompatDialogFragment(), RequestIdOwner {

    private val requestIdState = RequestIdState()
    private val dialogError: UiError.Dialog by lazy {
        requireArguments().requireParcelable<UiError.Dialog>("key:dialog_error")
    }

    private fun messageText(): String {
        val dialog = dialogError
        return when (dialog) {
            is UiError.Dialog.Simple -> dialog.displayMessage.resolve(requireContext())
            is UiError.Dialog.SimpleList -> dialog.displayMessage.joinToString("\n- ", "- ") { it.resolve(requireContext()) }
        }
    }

    private fun titleText(): String {
        val dialog = dialogError
        return when (dialog) {
            is UiError.Dialog.Simple -> dialog.displayTitle.resolve(requireContext())
            is UiError.Dialog.SimpleList -> dialog.displayTitle.resolve(requireContext())
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        return MaterialAlertDialogBuilder(requireContext())
                .setTitle(titleText())
                .setMessage(messageText())
                .setPositiveButton(StringResources.global__button__ok) { _, _ ->
                    requestIdState.notifyListener(parentFragment)
                }
                .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        requestIdState.notifyListener(parentFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.also(requestIdState::restore)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        requestIdState.save(outState)
    }

    companion object UiErrorDialogFactory {
        fun create(error: UiError.Dialog): UiErrorDialogFragment {
            return UiErrorDialogFragment().apply {
                arguments = bundleOf("key:dialog_error" to error)
            }
        }
    }
}
