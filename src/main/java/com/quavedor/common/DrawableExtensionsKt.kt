/*
 * Looks up drawable and string resources by name and draws a drawable into a bitmap; the name
 * lookups return null instead of failing when no resource has that name.
 */
package com.quavedor.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable

// Returns null when no drawable with this name exists.
fun Context.getDrawableOptionalResource(identifier: String): Int? {
    return resources.getIdentifier(identifier, "drawable", packageName).takeIf { it != 0 }
}

/**
 * Width and height default to the drawable's intrinsic size, which is -1 for drawables without
 * one, and Bitmap.createBitmap rejects that, so pass both sizes for such drawables; setBounds also
 * changes this drawable's own bounds.
 */
fun Drawable.toBitmap(width: Int? = null, height: Int? = null): Bitmap {
    val bitmap = Bitmap.createBitmap(width ?: intrinsicWidth, height ?: intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    setBounds(0, 0, width ?: intrinsicWidth, height ?: intrinsicHeight)
    draw(canvas)
    return bitmap
}

object ResourceLookup {
    fun findIdByName(context: Context, name: String): Int? = context.getDrawableOptionalResource(name)
}

/** The string resource of this name, or null when there is none. */
fun Context.getStringOptionalResourceByName(name: String): String? =
    resources.getIdentifier(name, "string", packageName).takeIf { it != 0 }?.let { getString(it) }

/**
 * Without another JVM name this function and the extension above would compile to the same static
 * method signature.
 */
@JvmName("getStringOptionalResourceByNameIn")
fun getStringOptionalResourceByName(context: Context, name: String): String? = context.getStringOptionalResourceByName(name)

fun Context.getDrawableOrNull(id: Int): Drawable? =
    try { androidx.core.content.ContextCompat.getDrawable(this, id) } catch (e: android.content.res.Resources.NotFoundException) { null }
