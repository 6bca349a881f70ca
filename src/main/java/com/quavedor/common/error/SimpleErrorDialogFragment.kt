/*
 * Shows a plain title and message with an OK button that only closes the dialog. The text travels
 * in the argument Bundle written by create, so it survives the fragment being recreated, and it is
 * read lazily on first use.
 */
package com.quavedor.common.error

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.quavedor.common.StringResources
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class SimpleErrorDialogFragment : AppCompatDialogFragment() {

    /**
     * If the arguments lack this key, getString yields null and the dialog shows no title.
     */
    private val title by lazy {
        requireArguments().getString("title:key")
    }

    private val error by lazy {
        requireArguments().getString("error:key")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(error)
            .setPositiveButton(StringResources.global__button__ok, null)
            .create()
    }


    companion object SimpleErrorDialogFactory {
        /**
         * The class name, for use as a tag when showing this dialog.
         */
        val fragmentTag = SimpleErrorDialogFragment::class.java.name

        fun create(title: String, error: String): SimpleErrorDialogFragment {
            return SimpleErrorDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("title:key", title)
                    putString("error:key", error)
                }
            }
        }
    }
}
