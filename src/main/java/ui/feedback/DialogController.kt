/*
 * Shows one alert dialog at a time and skips showing it again while an identical one is still up.
 * The title and message form a key. The stored dialog reference and the key are reset by dismiss
 * or by the dialog's own dismissal.
 */
package ui.feedback

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.quavedor.common.R
import com.quavedor.common.findActivity
import com.quavedor.common.isAlive
import com.quavedor.common.weakNullable
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.properties.Delegates

class DialogController {

    private var lastMessage: String? = null
    private var dialogWeakReference: AlertDialog? by Delegates.weakNullable()

    /**
     * clearState runs even when no dialog was stored, so the next show always creates a dialog.
     */
    fun dismiss() {
        dialogWeakReference?.dismiss()
        clearState()
    }

    fun show(
        view: View,
        title: String,
        message: String?,
        onDismiss: () -> Unit,
    ) {
        val currentDialog = dialogWeakReference
        // With a null message the key still forms: title "Error" gives "Errornull".
        val currentMessage = title + message
        // A dialog with the same content that is still shown is not created again.
        if (lastMessage != currentMessage || currentDialog == null) {
            // When the activity is not alive, nothing is shown. The reference becomes null, so a
            // later call with the same key still tries again.
            if (view.findActivity().isAlive()) {
                val builder = MaterialAlertDialogBuilder(view.context)
                    .setTitle(title)
                    .setMessage(message)
                    .setOnDismissListener { dialog ->
                        // Dismissal of the current dialog resets the key so the same message can be shown again.
                        if (dialog === dialogWeakReference) clearState()
                        // onDismiss runs for every dismissal, including that of a dialog already
                        // replaced by a newer one.
                        onDismiss()
                    }
                    .setPositiveButton(R.string.ui_alert_action__ok, null)
                dialogWeakReference = builder.show()
            } else {
                dialogWeakReference = null
            }
            // The key is recorded even when no dialog could be shown.
            lastMessage = currentMessage
        }
    }

    private fun clearState() {
        lastMessage = null
        dialogWeakReference = null
    }
}
