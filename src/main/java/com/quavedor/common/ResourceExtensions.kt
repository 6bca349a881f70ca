package com.quavedor.common

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** The colour the theme holds for [attr], or null when the theme has none. */
@ColorInt
fun Context.getThemeColorNullable(@AttrRes attr: Int): Int? {
    val value = TypedValue()
    if (!theme.resolveAttribute(attr, value, true)) return null
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}

/** The colour the theme holds for [attr]; [default] when it has none. */
@ColorInt
fun Context.getThemeColor(@AttrRes attr: Int, @ColorInt default: Int = Color.TRANSPARENT): Int =
    getThemeColorNullable(attr) ?: default

@ColorInt
fun Context.getColorFromAttr(@AttrRes attr: Int): Int = getThemeColor(attr)

@ColorInt
fun Context.getColorCompat(@ColorRes res: Int): Int = ContextCompat.getColor(this, res)

fun Context.getDrawableCompat(@DrawableRes res: Int): Drawable? = ContextCompat.getDrawable(this, res)

/** The resource id the theme holds for [attr], 0 when it has none. */
@JvmName("resolveThemeResourceId")
fun Context.resolveResourceId(@AttrRes attr: Int): Int =
    TypedValue().let { if (theme.resolveAttribute(attr, it, true)) it.resourceId else 0 }

fun resolveResourceId(context: Context, @AttrRes attr: Int): Int = context.resolveResourceId(attr)

@JvmName("hasGrantedPermission")
fun Context.hasPermission(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

fun hasPermission(context: Context, permission: String): Boolean = context.hasPermission(permission)

fun @receiver:ColorInt Int.isTransparent(): Boolean = Color.alpha(this) == 0
