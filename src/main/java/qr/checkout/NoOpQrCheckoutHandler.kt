/*
 * QrCheckoutHandler whose setup and attach both do nothing and leave the Analytics lazy value
 * unread.
 */
package qr.checkout

import android.content.Context
import analytics.tracking.Analytics

object NoOpQrCheckoutHandler : QrCheckoutHandler {
    override fun setup(
        analytics: kotlin.Lazy<Analytics>,
        qrCheckoutSetup: QrCheckoutSetup
    ) = Unit

    override fun attach(context: Context) = Unit
}
