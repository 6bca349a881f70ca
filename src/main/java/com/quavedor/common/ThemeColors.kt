/*
 * Reads the theme's primary and secondary color attributes from the given context and formats each
 * one as an RGB hex string through toRgbHexString.
 */
package com.quavedor.common

import android.content.Context
import space.electra.R

class ThemeColors {
    fun getSecondaryColor(context: Context): String {
        return context.getThemeColorNullable(R.attr.colorSecondary).toRgbHexString("")
    }

    fun getPrimaryColor(context: Context): String {
        return context.getThemeColorNullable(R.attr.colorPrimary).toRgbHexString("")
    }
}
