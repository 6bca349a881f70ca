/*
 * A dialog shown after location permission is denied, offering to open this app's system settings
 * page. Cancel, OK and cancelling the dialog itself all report back to the parent fragment through
 * a RequestIdState. That state survives recreation because it is written in onSaveInstanceState
 * and read back in onCreate.
 */
package com.quavedor.location

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.quavedor.common.error.RequestIdOwner
import com.quavedor.common.error.RequestIdState
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PermissionDeniedDialog : AppCompatDialogFragment(), RequestIdOwner {

    /**
     * Holds the request id state and notifies the parent fragment; it is saved and restored with
     * this fragment so the parent still gets notified after recreation.
     */
    private val errorDelegate = RequestIdState()

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.alert__location_error__authorization_denied__title)
            .setMessage(R.string.alert__location_error__authorization_denied__message)
            .setNegativeButton(R.string.ui_alert_action__cancel) { _, _ ->
                errorDelegate.notifyListener(parentFragment)
            }
            .setPositiveButton(R.string.global__button__ok) { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package URI makes the settings action open the details page of this app
                // rather than a general list.
                intent.data = Uri.fromParts("package", requireContext().packageName, null)
                startActivity(intent)
                // The parent is notified right after launching settings, without waiting for the
                // user to return.
                errorDelegate.notifyListener(parentFragment)
            }
            .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Back press or an outside touch also notifies the parent, the same as the buttons.
        errorDelegate.notifyListener(parentFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores only on recreation; on first creation the delegate keeps its initial state.
        savedInstanceState?.let { errorDelegate.restore(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        errorDelegate.save(outState)
    }
}
