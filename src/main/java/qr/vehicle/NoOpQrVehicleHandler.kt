/*
 * QrVehicleHandler whose setup and attach both do nothing and leave the Analytics lazy value
 * unread.
 */
package qr.vehicle

import android.content.Context
import analytics.tracking.Analytics

object NoOpQrVehicleHandler : QrVehicleHandler {
    override fun setup(
        analytics: kotlin.Lazy<Analytics>,
        qrVehicleSetup: QrVehicleSetup
    ) = Unit

    override fun attach(context: Context) = Unit
}
