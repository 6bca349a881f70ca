/*
 * Wraps both authentication API calls and passes each Single through mapApiError with the injected
 * PaymentApiErrorMapper, so failures from either endpoint go through the same payment error
 * mapping.
 */
package com.quavedor.feature.payment.invoice.requiringauth

import app.errors.mapApiError
import app.factory.PaymentApiErrorMapper
import com.quavedor.data.invoice.model.Invoice
import io.reactivex.Single

class InvoiceAuthenticateRepository(
    private val invoiceAuthenticateApi: InvoiceAuthenticateApi,
    private val paymentsErrorParser: PaymentApiErrorMapper
) {
    fun refreshInvoice(invoiceId: String): Single<Invoice> = invoiceAuthenticateApi
        .refreshInvoice(invoiceId)
        .mapApiError(paymentsErrorParser)

    fun authenticate(invoiceId: String) = invoiceAuthenticateApi
        .requestAuthentication(invoiceId)
        .mapApiError(paymentsErrorParser)
}
