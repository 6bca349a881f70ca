/*
 * Builds styled text by adding character spans to a SpannableStringBuilder. appendCompat notes the
 * length before appending, so the span covers exactly the appended text. applySpanTo splits the
 * text on a target string and rebuilds it, putting the spans on the target text. replaceFirstSpan
 * changes the builder in place instead.
 */
package com.quavedor.common.text

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.CharacterStyle
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

fun SpannableStringBuilder.appendCompat(text: CharSequence, what: Any, flags: Int): SpannableStringBuilder {
    val start = length
    append(text)
    setSpan(what, start, length, flags)
    return this
}

// Rebuilds the text from its parts, adding textToReplace with the given spans between them.
fun CharSequence.applySpanTo(textToReplace: String, vararg spans: CharacterStyle) = split(textToReplace)
    .let { tokens ->
        SpannableStringBuilder().apply {
            // split gives one more token than there are matches, so the target is put back after
            // every token except the last; for "a*b*c" split on "*", the tokens are a, b and c,
            // and two stars are put back.
            tokens.dropLast(1).forEach { token ->
                append(token)
                val start = length
                append(textToReplace)
                spans.forEach { setSpan(it, start, length, SPAN_EXCLUSIVE_EXCLUSIVE) }
            }
            append(tokens.last())
        }
    }

fun CharSequence.emphasize(textToEmphasize: String) = applySpanTo(textToEmphasize, StyleSpan(Typeface.BOLD))

fun String.relativeScale(textToScale: String, scale: Float, typeface: Typeface) = applySpanTo(textToScale, RelativeSizeSpan(scale), StyleSpan(typeface.style))

fun SpannableStringBuilder.replaceFirstSpan(textToReplace: String, span: CharacterStyle): SpannableStringBuilder {
    val start = this.indexOf(textToReplace)
    if (start >= 0) {
        val end = start + textToReplace.length
        // Swaps the match for a copy of the same text that carries the span; if the text is not
        // found, the builder comes back unchanged.
        return replace(start, end, SpannableStringBuilder().appendCompat(textToReplace, span, SPAN_EXCLUSIVE_EXCLUSIVE))
    }
    return this
}

object SpanUtils {
    fun appendWithSpan(builder: SpannableStringBuilder, text: CharSequence, what: Any, flags: Int) = builder.appendCompat(text, what, flags)
}
