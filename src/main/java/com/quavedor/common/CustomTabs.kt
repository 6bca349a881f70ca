/*
 * Opens web pages in a Custom Tab styled after the app: the toolbar colour comes from the theme's
 * colorPrimary, and the close button is drawn with an appcompat icon chosen by the navigation icon
 * kind.
 */
package com.quavedor.common

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

/**
 * Opens [url] in a Custom Tab in the theme's primary colour, its close button drawn as the
 * given navigation icon.
 */
fun launchUrlInCustomTabs(context: Context, url: String, toolbarNavigationIcon: ToolbarNavigationIcon) {
    val icon = when (toolbarNavigationIcon) {
        // Both icons come from appcompat, so they exist whatever the app theme.
        ToolbarNavigationIcon.X -> androidx.appcompat.R.drawable.abc_ic_clear_material
        ToolbarNavigationIcon.BACK_ARROW -> androidx.appcompat.R.drawable.abc_ic_ab_back_material
    }
    val builder = CustomTabsIntent.Builder()
    // When the theme has no colorPrimary, the browser's default toolbar colour stays.
    context.getThemeColorNullable(androidx.appcompat.R.attr.colorPrimary)?.let { builder.setToolbarColor(it) }
    // If the drawable doesn't load, the default close button stays.
    ContextCompat.getDrawable(context, icon)?.let { builder.setCloseButtonIcon(it.toBitmap()) }
    builder.build().launchUrl(context, Uri.parse(url))
}

/**
 * Java sees this as launchUrl, because both functions would otherwise compile to the same static
 * signature.
 */
@JvmName("launchUrl")
fun Context.launchUrlInCustomTabs(url: String, toolbarNavigationIcon: ToolbarNavigationIcon) =
    launchUrlInCustomTabs(this, url, toolbarNavigationIcon)
