package com.quavedor.feature.map.icons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import com.quavedor.common.getRequiredStyledDrawable
import com.quavedor.common.toBitmap

/**
 * Provides the bitmap for a single named icon drawn from one drawable with a fixed style.
 *
 * Unlike [DrawableResourceProvider], which discovers icons at runtime from prefix-keyed resource
 * IDs, this provider is parameterized at the call site — the drawable, name, and style are all
 * supplied explicitly, so there's no reflection involved.
 */
internal class SingleIconProvider(
    @DrawableRes private val drawableRes: Int,
    val name: String,
    @StyleRes private val defaultColor: Int,
    @DimenRes private val drawableWidth: Int? = null,
    @DimenRes private val drawableHeight: Int? = null,
) :
    BitmapProvider {

    /**
     * A null drawable raises IllegalArgumentException here.
     */
    private fun loadDrawable(context: Context): Pair<String, Drawable> =
        name to requireNotNull(context.getRequiredStyledDrawable(drawableRes, defaultColor))

    /**
     * Width and height are dimension resources resolved to pixels per context; a null one is
     * passed through to toBitmap as null.
     */
    override fun createBitmaps(context: Context): Map<String, Bitmap> =
        createDrawableMap(context).mapValues { (_, drawable) ->
            drawable.toBitmap(
                drawableWidth?.let { context.resources.getDimensionPixelSize(it) },
                drawableHeight?.let { context.resources.getDimensionPixelSize(it) },
            )
        }

    /**
     * The map always holds exactly one entry, keyed by name.
     */
    fun createDrawableMap(context: Context): Map<String, Drawable> =
        mapOf(loadDrawable(context))
}
