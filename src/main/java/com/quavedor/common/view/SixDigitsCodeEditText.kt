/*
 * A code-entry view made of six single-character fields that moves focus between them as the user
 * types or deletes. Init sets the layout, wires backspace, text, focus and click listeners on all
 * six fields, and then reads the error text from styled attributes. The focus listeners keep
 * focusedEditText current, and the backspace handler and text watcher move focus left or right
 * from it. After each edit the concatenated text of all fields goes to every registered
 * TextChangeListener. showError and hideError toggle the error text and tint the field
 * backgrounds.
 */
package com.quavedor.common.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.quavedor.common.getThemeColor
import com.quavedor.common.viewBinding
import app.ui.binding.SixDigitEditTextBinding as ViewSixDigitEditTextBinding
import space.electra.R

class SixDigitsCodeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    private val binding: ViewSixDigitEditTextBinding by viewBinding(
        SixDigitEditTextBindingFunction
    )

    /**
     * The order of this list sets which digit each index of setCode and fullText maps to.
     */
    private val editTexts: List<BackspaceListenerEditText> by lazy {
        listOf(
            binding.digit1EditText,
            binding.digit2EditText,
            binding.digit3EditText,
            binding.digit4EditText,
            binding.digit5EditText,
            binding.digit6EditText
        )
    }

    /**
     * The focus listeners set this field. The shared watcher and the backspace handler move focus
     * relative to it and skip the move while it is null.
     */
    private var focusedEditText: EditText? = null

    private val textChangeListeners = mutableListOf<TextChangeListener>()

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER

        setupBindings()

        applyAttributes(attrs)
    }

    private fun applyAttributes(attributeSet: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.six_digits_view,
            0,
            0
        )
        // The error text is the styleable's first attribute, read as a string. Recycle must follow
        // so the typed array is released.
        binding.errorText.setText(
            typedArray.getString(0)
        )
        typedArray.recycle()
    }

    private fun setupBindings() {
        setupBackspaceListeners()
        setupTextWatchers()
        setupFocusListeners()
        setupClickListeners()
    }

    private fun setupBackspaceListeners() {
        editTexts.forEach {
            it.backspaceListener = object : BackspaceListenerEditText.OnBackspaceListener {
                override fun onBackspace(editText: BackspaceListenerEditText) {
                    // Clears this field, then moves focus to the field left of the focused one, if
                    // there is one.
                    editText.text = null
                    focusedEditText
                        ?.focusSearch(View.FOCUS_LEFT)
                        ?.requestFocus()
                }
            }
        }
    }

    private fun setupClickListeners() {
        editTexts.forEach { editText ->
            editText.setOnClickListener {
                editText.requestFocus()
            }
        }
    }

    private fun setupFocusListeners() {
        editTexts.forEach { editText ->
            editText.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    focusedEditText = view as EditText
                } else if (focusedEditText == view) {
                    focusedEditText = null
                }
            }
        }
    }

    private fun setupTextWatchers() {
        // All six fields share this one watcher, so it cannot tell which field changed and relies
        // on focusedEditText.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) = Unit
            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) = Unit
            override fun afterTextChanged(editable: Editable) {
                // Length 1 moves focus right. Longer input is cut to its first character, and that
                // edit re-enters this watcher with length 1. Listeners are notified in every case,
                // including when a field is emptied.
                when (editable.length) {
                    0 -> Unit
                    1 -> focusedEditText?.focusSearch(View.FOCUS_RIGHT)?.requestFocus()
                    else -> editable.trimToFirstChar()
                }.also {
                    notifyTextChangeListeners()
                }
            }
        }
        editTexts.forEach { editText ->
            editText.addTextChangedListener(textWatcher)
        }
    }

    private fun Editable.trimToFirstChar() {
        // Keeps only index 0, so "73" becomes "7".
        delete(1, length)
    }

    fun addTextChangeListener(textChangeListener: TextChangeListener) {
        textChangeListeners.add(textChangeListener)
    }

    fun removeTextChangeListener(textChangeListener: TextChangeListener) =
        textChangeListeners.remove(textChangeListener)

    private fun notifyTextChangeListeners() {
        val fullText = fullText
        textChangeListeners.forEach { textChangeListener ->
            textChangeListener.onFullTextChanged(fullText)
        }
    }

    /**
     * Joins the fields in list order, and empty fields add nothing: "1","2","","4","","" gives
     * "124".
     */
    val fullText: String
        get() = editTexts.map { it.text.toString() }
            .reduce { acc, s -> acc + s }

    /**
     * Writes code[0] through code[5] into the six fields. A code shorter than six characters
     * throws StringIndexOutOfBoundsException, extra characters are ignored, and each setText runs
     * the watcher, which notifies listeners.
     */
    fun setCode(code: String) =
        editTexts.mapIndexed { index, editText ->
            editText.setText(code[index].toString())
        }

    fun showError() {
        binding.errorText.visibility = View.VISIBLE
        // mutate gives each background its own state, so the error tint does not reach other views
        // that share the drawable.
        editTexts.forEach { view ->
            view.background.mutate()
                .setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        context.getThemeColor(R.attr.colorError),
                        BlendModeCompat.SRC_ATOP
                    )
                )
        }
    }

    fun hideError() {
        // INVISIBLE keeps the error text's space, so the layout does not shift when the error is
        // hidden.
        binding.errorText.visibility = View.INVISIBLE
        editTexts.forEach { view ->
            view.background.mutate()
                .clearColorFilter()
        }
    }

    /**
     * Receives the concatenated text of all six fields after any field changes.
     */
    interface TextChangeListener {
        fun onFullTextChanged(text: String)
    }

    internal companion object {
        /** DigitEditTexts reads the digit fields of a given view through its binding. */
        fun bindingOf(view: SixDigitsCodeEditText) = view.binding
    }
}
