package qr.vehicle

import android.content.Context
import analytics.tracking.Analytics

interface QrVehicleHandler {
    fun setup(analytics: kotlin.Lazy<Analytics>, qrVehicleSetup: QrVehicleSetup)
    fun attach(context: Context)

    companion object {
        // The configured mode "noop" is compared with the functional mode; only that mode gets a handler.
        fun create(): QrVehicleHandler? = if ("noop" == "functional") NoOpQrVehicleHandler else null
    }
}
