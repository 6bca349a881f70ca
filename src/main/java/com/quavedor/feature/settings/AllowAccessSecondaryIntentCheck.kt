/*
 * True when some activity resolves the view's notification intent on this device.
 */
package com.quavedor.feature.settings

internal class AllowAccessSecondaryIntentCheck(private val view: AllowAccessView) : () -> Boolean {
    override fun invoke(): Boolean =
        view.notificationIntent.resolveActivity(view.context.packageManager) != null
}
