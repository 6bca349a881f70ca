package qr.checkout

import android.content.Context
import analytics.tracking.Analytics

interface QrCheckoutHandler {
    fun setup(analytics: kotlin.Lazy<Analytics>, qrCheckoutSetup: QrCheckoutSetup)
    fun attach(context: Context)

    companion object {
        // The configured mode "noop" is compared with the functional mode; only that mode gets a handler.
        fun create(): QrCheckoutHandler? = if ("noop" == "functional") NoOpQrCheckoutHandler else null
    }
}
