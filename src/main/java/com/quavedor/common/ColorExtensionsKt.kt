package com.quavedor.common

import androidx.annotation.ColorInt

/**
 * "#AARRGGBB", the form that Color.parseColor reads back.
 */
fun @receiver:ColorInt Int.toArgbHexString(): String = String.format("#%08X", this)

/**
 * "#RRGGBB" without the alpha; a null colour gives [default].
 */
fun @receiver:ColorInt Int?.toRgbHexString(default: String): String =
    this?.let { String.format("#%06X", it and 0xFFFFFF) } ?: default
