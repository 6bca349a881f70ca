/*
 * Retrofit endpoints on one invoice authentication resource, each returning an Rx Single: POST
 * asks for a payment method intent secret, and PATCH reloads the invoice.
 */
package com.quavedor.feature.payment.invoice.requiringauth

import app.factory.PaymentMethodIntentSecret
import com.quavedor.data.invoice.model.Invoice
import io.reactivex.Single
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface InvoiceAuthenticateApi {

    @PATCH("v1/invoices/{invoiceId}/authentication")
    fun refreshInvoice(@Path("invoiceId") invoiceId: String): Single<Invoice>

    @POST("v1/invoices/{invoiceId}/authentication")
    fun requestAuthentication(@Path("invoiceId") invoiceId: String): Single<PaymentMethodIntentSecret>
}
