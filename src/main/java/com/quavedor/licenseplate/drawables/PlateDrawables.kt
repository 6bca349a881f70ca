/*
 * Shared helpers for plate renderers. They build the error values returned by a PlateDrawer's
 * resolveRenderer, and they map each character of a plate fragment to a drawable through a
 * name-based resource lookup.
 */
package com.quavedor.licenseplate.drawables

import android.content.Context
import android.graphics.drawable.Drawable
import com.quavedor.common.getDrawableOrNull
import com.quavedor.common.getStringOptionalResourceByName
import com.quavedor.licenseplate.PlateDrawer

internal fun PlateDrawer.createDrawableNotFoundError(number: String): IllegalStateException {
    return IllegalStateException("At least one drawable for number $number and kind $key was not found")
}

internal fun PlateDrawer.createNoMatchError(number: String): IllegalStateException {
    return IllegalStateException("Plate number $number of kind $key did not match the pattern")
}

fun Context.getDrawableCompat(id: Int) = getDrawableOrNull(id)

/**
 * Maps each character in order and returns null as soon as one has no drawable, so callers get
 * either a complete list or nothing. For example, "AB" with prefix p looks up p_a then p_b. An
 * empty string yields an empty list.
 */
fun String.mapDrawables(context: Context, prefix: String): List<Drawable>? {
    // Sized to the string length, because exactly one drawable is added per character.
    val buffer = ArrayList<Drawable>(length)

    for (i in indices) {
        val drawable = get(i).charToDrawable(context, prefix) ?: return null

        buffer.add(drawable)
    }

    return buffer
}

fun Char.charToDrawable(context: Context, prefix: String): Drawable? {
    return toString().toDrawable(context, prefix)
}

/**
 * The name is prefix, underscore, then the lowercased text. The value found under that name is
 * parsed with toInt as the drawable id. A missing name yields null, and non-numeric text makes
 * toInt throw NumberFormatException.
 */
fun String.toDrawable(context: Context, prefix: String): Drawable? {
    return context.getStringOptionalResourceByName("${prefix}_${lowercase()}")?.let {
        context.getDrawableOrNull(it.toInt())
    }
}
