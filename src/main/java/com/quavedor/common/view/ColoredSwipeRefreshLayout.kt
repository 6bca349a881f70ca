/*
 * A swipe-to-refresh layout whose spinner cycles through the theme's primary and secondary colors.
 * The colors are read once, at construction.
 */
package com.quavedor.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quavedor.common.getThemeColor
import space.electra.R

class ColoredSwipeRefreshLayout(context: Context, attrs: AttributeSet) : SwipeRefreshLayout(context, attrs) {
    init {
        setColorSchemeColors(context.getThemeColor(R.attr.colorPrimary), context.getThemeColor(R.attr.colorSecondary))
    }
}
