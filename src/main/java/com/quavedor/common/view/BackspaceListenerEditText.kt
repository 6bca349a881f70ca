/*
 * An EditText that reports backspace presses to a listener instead of deleting text. A
 * single-character delete from the keyboard is turned into DEL key events. Any DEL key-down sent
 * through the input connection is swallowed and forwarded to backspaceListener.
 */
package com.quavedor.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatEditText

class BackspaceListenerEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {
    /**
     * When this is null, DEL key-downs are still consumed and dropped.
     */
    var backspaceListener: OnBackspaceListener? = null

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        val inputConnection = super.onCreateInputConnection(outAttrs)

        // Every connection the keyboard gets is wrapped, so both delete paths below are
        // intercepted.
        return BackspaceInputConnection(inputConnection, true)
    }

    private inner class BackspaceInputConnection(target: InputConnection, mutable: Boolean) : InputConnectionWrapper(target, mutable) {
        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            // Only a plain one-character backspace is converted. Larger or forward deletions go to
            // the wrapped connection unchanged.
            return if (beforeLength == 1 && afterLength == 0) {
                // The key-down is consumed by sendKeyEvent below and returns true. The key-up then
                // reaches the wrapped connection, and its result becomes the return value.
                sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                        sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
            } else {
                super.deleteSurroundingText(beforeLength, afterLength)
            }
        }

        override fun sendKeyEvent(event: KeyEvent): Boolean {
            return if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {
                backspaceListener?.onBackspace(this@BackspaceListenerEditText)
                true
            } else super.sendKeyEvent(event)
        }
    }

    interface OnBackspaceListener {
        fun onBackspace(view: BackspaceListenerEditText)
    }
}
