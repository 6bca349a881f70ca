/*
 * A two-button confirm dialog: title, optional message, button labels, an optional Parcelable
 * payload and a request code are packed into the arguments by the companion factories and read
 * lazily when the dialog is built. Positive and negative presses, and cancelling, go to a listener
 * looked up on the parent fragment or, failing that, the hosting activity. Each callback carries
 * the request code and payload, so one host can tell several dialogs apart and get back the data
 * it attached.
 */
package com.quavedor.common.view.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import com.quavedor.common.MessageConstructable
import com.quavedor.common.StringResources
import com.quavedor.common.requireParcelable
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class OkWithCancelDialog : AppCompatDialogFragment() {

    private val titleLazy by lazy { requireArguments().requireParcelable<MessageConstructable>("key:title") }
    /**
     * Unlike the other texts this uses getParcelable, because create may store null here;
     * setMessage then receives null.
     */
    private val messageLazy by lazy { requireArguments().getParcelable<MessageConstructable>("key:message") }
    private val positiveLazy by lazy { requireArguments().requireParcelable<MessageConstructable>("key:positive") }
    private val negativeLazy by lazy { requireArguments().requireParcelable<MessageConstructable>("key:negative") }
    /**
     * Optional and handed back unchanged with every callback; null when none was given.
     */
    private val payloadLazy by lazy { requireArguments().getParcelable<Parcelable>("key:payload") }
    private val requestCodeLazy by lazy { requireArguments().getInt("key:request_code") }
    /**
     * Looked up on each call: the parent fragment is tried with a safe cast, then the activity
     * with a plain cast, so one of the two must implement the interface.
     */
    private val listener
            get() = (parentFragment as? OkWithCancelDialogListener) ?: (activity as OkWithCancelDialogListener)

    interface OkWithCancelDialogListener {
        fun onPositiveClick(requestCode: Int, payload: Parcelable?)
        // Empty default body, so a host that only cares about confirmation implements just
        // onPositiveClick.
        fun onNegativeClick(requestCode: Int, payload: Parcelable?) {}
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(titleLazy.resolve(requireContext()))
            .setMessage(messageLazy?.resolve(requireContext()))
            .setPositiveButton(positiveLazy.resolve(requireContext())) { _, _ -> listener.onPositiveClick(requestCodeLazy, payloadLazy) }
            .setNegativeButton(negativeLazy.resolve(requireContext())) { _, _ -> listener.onNegativeClick(requestCodeLazy, payloadLazy) }
            .create()
    }

    /**
     * A back press or outside tap counts as a negative answer and reaches the same callback as the
     * negative button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener.onNegativeClick(requestCodeLazy, payloadLazy)
    }

    companion object BUILDER {
        /**
         * A null message id stays null through let, so no message is shown. Example:
         * createFromResources(t, null) gives OK and Cancel labels, no payload and request code -1.
         */
        fun createFromResources(
            @StringRes title: Int,
            @StringRes message: Int?,
            @StringRes positiveButton: Int = StringResources.global__button__ok,
            @StringRes negativeButton: Int = StringResources.ui_alert_action__cancel,
            payload: Parcelable? = null,
            requestCode: Int = -1
        ): OkWithCancelDialog {

            return create(
                MessageConstructable.Res(title),
                message?.let { MessageConstructable.Res(it) },
                MessageConstructable.Res(positiveButton),
                MessageConstructable.Res(negativeButton),
                payload,
                requestCode
            )
        }

        /**
         * These defaults match createFromResources, so both factories give the same OK and Cancel
         * labels when none are passed.
         */
        fun create(
            title: MessageConstructable,
            message: MessageConstructable?,
            positiveButton: MessageConstructable = MessageConstructable.Res(StringResources.global__button__ok),
            negativeButton: MessageConstructable = MessageConstructable.Res(StringResources.ui_alert_action__cancel),
            payload: Parcelable? = null,
            requestCode: Int = -1
        ): OkWithCancelDialog {
            return OkWithCancelDialog().also {
                // bundleOf stores null message and payload entries, which the lazy readers later
                // read back as null.
                it.arguments = bundleOf(
                    "key:title" to title,
                    "key:message" to message,
                    "key:positive" to positiveButton,
                    "key:negative" to negativeButton,
                    "key:payload" to payload,
                    "key:request_code" to requestCode
                )
            }
        }
    }
}
