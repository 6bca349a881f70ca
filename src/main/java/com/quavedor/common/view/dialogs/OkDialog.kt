/*
 * A one-button alert whose title, message, listener flag and request code are packed into the
 * arguments by the companion factories and read back lazily when the dialog is built. When the
 * flag is set, both pressing OK and cancelling report the request code to the parent fragment
 * through DismissListener, so the host cannot tell the two apart.
 */
package com.quavedor.common.view.dialogs

import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import com.quavedor.common.MessageConstructable
import com.quavedor.common.StringResources
import com.quavedor.common.requireParcelable
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class OkDialog : AppCompatDialogFragment() {

    /**
     * Each value is read from the bundle written by create, under the same key, only on first
     * access, which happens after the arguments are set.
     */
    private val titleLazy by lazy { requireArguments().requireParcelable<MessageConstructable>("key:title") }
    private val messageLazy by lazy { requireArguments().requireParcelable<MessageConstructable>("key:message") }
    private val withDismissListenerLazy by lazy { requireArguments().getBoolean("key:with_dismiss_listener") }
    private val requestCodeLazy by lazy { requireArguments().getInt("key:request_code") }
    /**
     * Evaluated on every access rather than cached: null unless the flag was set, otherwise the
     * parent fragment is cast to DismissListener, so a dialog built with the flag must be shown
     * from a fragment implementing it.
     */
    private val dismissListener
            get() = if (!withDismissListenerLazy) null else parentFragment as DismissListener

    interface DismissListener {
        fun onDismissed(requestCode: Int)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(titleLazy.resolve(requireContext()))
            .setMessage(messageLazy.resolve(requireContext()))
            .setPositiveButton(StringResources.global__button__ok) { _, _ -> dismissListener?.onDismissed(requestCodeLazy) }
            .create()
    }

    /**
     * Called when the dialog is cancelled rather than confirmed; it reports exactly like the OK
     * button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismissListener?.onDismissed(requestCodeLazy)
    }

    companion object BUILDER {
        /**
         * Example: createFromResources(t, m) wraps both ids in MessageConstructable.Res and stores
         * no listener and request code -1.
         */
        fun createFromResources(@StringRes title: Int, @StringRes message: Int, withDismissListener: Boolean = false, requestCode: Int = -1): OkDialog {
            return create(
                MessageConstructable.Res(title),
                MessageConstructable.Res(message),
                withDismissListener,
                requestCode
            )
        }

        fun create(
            title: MessageConstructable,
            message: MessageConstructable,
            withDismissListener: Boolean,
            requestCode: Int
        ): OkDialog {
            // Values live in the arguments rather than in fields because the arguments are kept
            // when the fragment is recreated.
            return OkDialog().also {
                it.arguments = bundleOf(
                    "key:title" to title,
                    "key:message" to message,
                    "key:with_dismiss_listener" to withDismissListener,
                    "key:request_code" to requestCode
                )
            }
        }
    }
}
