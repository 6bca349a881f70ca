/*
 * Gives callers a DialogCallbacks.Listener that ignores cancel, dismiss and create events, for
 * dialogs that need no reaction.
 */
package com.quavedor.common

import android.app.Dialog
import android.content.DialogInterface
import app.drawable.DialogCallbacks

/**
 * No-op [DialogCallbacks.Listener] implementation.
 */
class EmptyDialogListener : DialogCallbacks.Listener {
    override fun onDialogCancelled(dialogInterface: DialogInterface) {
    }

    override fun onDialogDismissed(dialogInterface: DialogInterface) {
    }

    override fun onDialogCreated(dialog: Dialog?) {
    }
}
