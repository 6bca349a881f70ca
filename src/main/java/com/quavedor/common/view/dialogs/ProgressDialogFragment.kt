/*
 * An indeterminate progress dialog in a fragment, with optional title and message and a cancelable
 * flag held in its arguments. The companion builds it from resource ids or MessageConstructable
 * values and removes it by the fixed TAG, so it has to be shown under TAG for dismiss to find it.
 */
package com.quavedor.common.view.dialogs

import android.app.ProgressDialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.quavedor.common.MessageConstructable
import me.zhanghai.android.materialprogressbar.AnimationScaleIndeterminateCircularProgressDrawable

class ProgressDialogFragment : AppCompatDialogFragment() {

    /**
     * Title and message are both optional; a missing entry gives null, which the dialog receives
     * as is.
     */
    private val titleLazy by lazy { requireArguments().getParcelable<MessageConstructable>("key:title") }
    private val messageLazy by lazy { requireArguments().getParcelable<MessageConstructable>("key:message") }
    /**
     * Defaults to true when the key is missing.
     */
    private val cancelableLazy by lazy { requireArguments().getBoolean("key:cancelable", true) }

    override fun onCreateDialog(savedInstanceState: Bundle?): ProgressDialog {


        val dialog = ProgressDialog(context)

        val title = titleLazy?.resolve(requireContext())
        dialog.setTitle(title)
        val message = messageLazy?.resolve(requireContext())
        dialog.setMessage(message)

        // Replaces the default spinner with a circular drawable from the materialprogressbar
        // library, built from the dialog's own themed context.
        dialog.setIndeterminateDrawable(
            AnimationScaleIndeterminateCircularProgressDrawable(
                dialog.context
            )
        )

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before onCreateDialog runs; when false, back presses and outside taps
        // do not dismiss the dialog.
        isCancelable = cancelableLazy
    }


    companion object BUILDER {
        /**
         * The fully qualified class name, the only key dismiss looks up.
         */
        val TAG = ProgressDialogFragment::class.java.name

        fun dismiss(fragmentManager: FragmentManager) {
            // Flushing pending transactions first lets dismiss find a dialog whose show was
            // committed but not yet executed; without it, a dismiss right after show could miss
            // the dialog and leave it on screen.
            fragmentManager.executePendingTransactions()
            // Does nothing when no fragment is registered under TAG.
            fragmentManager.findFragmentByTag(TAG)?.let {
                fragmentManager.beginTransaction()
                    .remove(it)
                    .commit()
            }
        }


        /**
         * Either id may be null to leave that text out; cancelable defaults to true.
         */
        fun createFromResources(
            @StringRes title: Int?,
            @StringRes message: Int?,
            cancelable: Boolean = true
        ) = create(
            title?.let { MessageConstructable.Res(it) },
            message?.let { MessageConstructable.Res(it) },
            cancelable
        )

        fun create(
            title: MessageConstructable?,
            message: MessageConstructable?,
            cancelable: Boolean
        ): ProgressDialogFragment {
            return ProgressDialogFragment().also {
                it.arguments = bundleOf(
                    "key:title" to title,
                    "key:message" to message,
                    "key:cancelable" to cancelable
                )
            }
        }
    }
}
