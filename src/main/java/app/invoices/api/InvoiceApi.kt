/*
 * Retrofit endpoint that fetches a list of invoices, optionally only those before a given id.
 */
package app.invoices.api

import com.quavedor.data.invoice.model.Invoice
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface InvoiceApi {

    @GET("v1/invoices")
    fun getInvoices(@Query("before_id") before: String? = null): Single<List<Invoice>>
}
