/*
 * A layout for empty states showing a title and a subtitle, inflated through a view binding. Both
 * texts can come from XML attributes at construction or be set later. A null or empty value hides
 * its TextView.
 */
package com.quavedor.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import space.electra.R.styleable as StyleableAttributes
import com.quavedor.common.binding.EmptyMessageViewBinding
import com.quavedor.common.viewBinding

class EmptyMessageView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * The binding must be ready before init runs, because applyAttributes goes through the
     * property setters.
     */
    private val binding: EmptyMessageViewBinding by viewBinding(EmptyMessageViewBinding::inflate)

    init {
        applyAttributes(attrs)
    }

    /**
     * The getter returns the view's current text as a String, so it is empty after null is set.
     */
    var emptyTitle: String?
        get() = binding.emptyMessageTitle.text.toString()
        set(value) {
            binding.emptyMessageTitle.text = value
            setTextOrHide(binding.emptyMessageTitle, value)
        }

    var emptySubtitle: String?
        get() = binding.emptyMessageSubtitle.text.toString()

        set(value) {
            binding.emptyMessageSubtitle.text = value
            setTextOrHide(binding.emptyMessageSubtitle, value)
        }

    private fun setTextOrHide(view: TextView, value: String?) {
        view.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun applyAttributes(attrs: AttributeSet) {
        // A missing attribute makes getString return null, which hides the matching view from the
        // start.
        context.obtainStyledAttributes(attrs, StyleableAttributes.EmptyMessageView).apply {
            emptyTitle = getString(StyleableAttributes.EmptyMessageView_empty_message_title)
            emptySubtitle = getString(StyleableAttributes.EmptyMessageView_empty_message_subtitle)
        }
    }
}
