/*
 * Wraps each kind of shown error UI (snackbar, warning bottom bar, dialog fragment) behind one
 * dismiss call, so callers can close it without knowing its type. Each wrapper holds its view
 * through a WeakReference, so dismiss does nothing once the view is gone or was null; NoneDisplay
 * stands for nothing shown.
 */
package com.quavedor.common.error

import androidx.fragment.app.DialogFragment
import com.quavedor.common.view.bottomerror.WarningBottomBar
import java.lang.ref.WeakReference

/**
 * An error display that can be dismissed. Displays are held through weak references.
 */
sealed class ErrorDisplay {
    /**
     * Dismisses this error display
     */
    abstract fun dismiss()

    /**
     * Snackbar error display
     */
    data class SnackbarDisplay internal constructor(
        val snackbar: WeakReference<com.google.android.material.snackbar.Snackbar>?
    ) : ErrorDisplay() {
        // A null snackbar becomes a null reference rather than a WeakReference to null; the bottom
        // bar and dialog constructors do the same.
        constructor(snackbar: com.google.android.material.snackbar.Snackbar?): this(snackbar?.let { WeakReference(it) })
        override fun dismiss() {
            snackbar?.get()?.dismiss()
        }
    }

    /**
     * Bottom bar warning display
     */
    data class BottomBarDisplay internal constructor(
        val bottomBarWarningView: WeakReference<WarningBottomBar>?
    ) : ErrorDisplay() {
        constructor(bottomBarWarningView: WarningBottomBar?): this(bottomBarWarningView?.let { WeakReference(it) })
        override fun dismiss() {
            bottomBarWarningView?.get()?.dismiss()
        }
    }

    /**
     * Dialog error display
     */
    data class DialogDisplay internal constructor(
        val dialog: WeakReference<DialogFragment>?
    ) : ErrorDisplay() {
        constructor(dialog: DialogFragment?): this(dialog?.let { WeakReference(it) })

        init {
            // The check passes for a null or already cleared reference; a live dialog that does
            // not implement RequestIdOwner throws IllegalArgumentException at construction.
            require(dialog == null || dialog.get() == null || dialog.get() is RequestIdOwner) {
                "Dialog fragment should implement ${RequestIdOwner::class.java.name}"
            }
        }
        override fun dismiss() {
            dialog?.get()?.dismiss()
        }
    }

    /**
     * A none display does not dismiss anything
     */
    object NoneDisplay : ErrorDisplay() {
        override fun dismiss() {}
    }
}
