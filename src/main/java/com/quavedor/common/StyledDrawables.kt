package com.quavedor.common

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.res.ResourcesCompat

/**
 * The drawable inflated under the given style (the map markers' MarkerStyle_* set the colours their
 * drawables refer to); throws when the drawable doesn't resolve.
 */
fun Context.getRequiredStyledDrawable(@DrawableRes drawableRes: Int, @StyleRes styleRes: Int): Drawable =
    requireNotNull(ResourcesCompat.getDrawable(resources, drawableRes, ContextThemeWrapper(this, styleRes).theme)) {
        "No drawable $drawableRes"
    }
