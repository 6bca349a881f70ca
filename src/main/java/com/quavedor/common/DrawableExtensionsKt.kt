package com.quavedor.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable

// Returns null when no drawable with this name exists.
fun Context.getDrawableOptionalResource(identifier: String): Int? {
    return resources.getIdentifier(identifier, "drawable", packageName).takeIf { it != 0 }
}

fun Drawable.toBitmap(width: Int? = null, height: Int? = null): Bitmap {
    // Sizes left out fall back to the intrinsic size. A drawable without one reports -1, which
    // makes createBitmap throw.
    val bitmap = Bitmap.createBitmap(width ?: intrinsicWidth, height ?: intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Bounds must match the bitmap, or the drawable draws at its old bounds.
    setBounds(0, 0, width ?: intrinsicWidth, height ?: intrinsicHeight)
    draw(canvas)
    return bitmap
}
