package com.quavedor.common.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/**
 * [TextInputEditText] that exposes an [onPasteListener]. The listener
 * gets invoked once a paste action has actually been performed.
 */
open class PasteTextInputEditText(context: Context, attrs: AttributeSet?) :
    TextInputEditText(context, attrs) {

    var onPasteListener: () -> Unit = {}

    override fun onTextContextMenuItem(id: Int): Boolean {
        // The listener runs after super has handled the item, so the pasted text is already
        // present. Super's result is returned unchanged.
        return super.onTextContextMenuItem(id).apply {
            if (id == android.R.id.paste) {
                onPasteListener()
            }
        }
    }
}
