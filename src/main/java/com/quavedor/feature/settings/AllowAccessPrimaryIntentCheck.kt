/*
 * True when some activity resolves the view's app settings intent on this device.
 */
package com.quavedor.feature.settings

internal class AllowAccessPrimaryIntentCheck(private val view: AllowAccessView) : () -> Boolean {
    override fun invoke(): Boolean =
        view.appSettingsIntent.resolveActivity(view.context.packageManager) != null
}
