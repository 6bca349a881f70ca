package app.drawable

/**
 * The dialog events a screen hands on (com.quavedor.common.EmptyDialogListener takes them and does
 * nothing).
 */
object DialogCallbacks {
    interface Listener {
        fun onDialogCreated(dialog: android.app.Dialog?)
        fun onDialogDismissed(dialogInterface: android.content.DialogInterface)
        fun onDialogCancelled(dialogInterface: android.content.DialogInterface)
    }
}
