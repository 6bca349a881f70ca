/*
 * Supplies pages of invoices to the paging base presenter: the first page is fetched with no
 * cursor, and each following page passes the last loaded model's id to the API.
 */
package com.quavedor.feature.payment.invoice

import app.invoices.api.InvoiceApi
import com.quavedor.common.view.paging.BasePagingPresenter
import com.quavedor.data.invoice.model.Invoice
import io.reactivex.Single

class InvoicesPresenter(private val invoicesApi: InvoiceApi) : BasePagingPresenter<Invoice>() {
    override fun fetchInitialPage(): Single<List<Invoice>> {
        return invoicesApi.getInvoices()
    }

    override fun fetchNextPage(lastPagingModelId: String): Single<List<Invoice>> {
        return invoicesApi.getInvoices(lastPagingModelId)
    }
}
