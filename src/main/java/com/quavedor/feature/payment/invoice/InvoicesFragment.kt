/*
 * Shows the paged invoice list with empty-state texts, dividers and error messages, and opens an
 * invoice when it is tapped. The base list fragment calls createPresenter and createPagingAdapter.
 * Row taps come back through onInvoiceClick, which either navigates to the unauthenticated-invoice
 * screen or hands the PDF link to an external viewer. A result sent back from another screen can
 * trigger a refresh.
 */
package com.quavedor.feature.payment.invoice

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import app.ui.list.fragment.BaseListFragment
import com.quavedor.common.nav.BackResultListener
import com.quavedor.common.nav.navigateSafe
import com.quavedor.common.showSnackbar
import com.quavedor.common.startPdfActivity
import com.quavedor.data.invoice.model.Invoice
import dagger.Lazy
import space.electra.R

class InvoicesFragment : BaseListFragment<Invoice>(), BackResultListener {
    /**
     * Must be assigned before createPresenter() is first called; reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenterProvider: Lazy<InvoicesPresenter>

    override val emptyTitleRes: Int = R.string.invoices__no_content_title

    override val emptySubtitleRes: Int = R.string.invoices__no_content_subtitle

    override fun createPresenter(): InvoicesPresenter {
        return presenterProvider.get()
    }

    /**
     * Refresh and retry failures both show the same generic unknown-error text.
     */
    override val refreshMessage: String get() {
        return getString(R.string.alert__unknown_error__message)
    }

    override val retryMessage: String get() {
        return getString(R.string.alert__unknown_error__message)
    }

    override fun onBackResult(result: Bundle) {
        // Bundle.getBoolean returns false when the key is absent, so a result without it never
        // refreshes.
        val requireNotNull = result.getBoolean("key:requires_refresh")
        if (requireNotNull) requestRefresh()
    }

    override fun createPagingAdapter(): InvoiceAdapter {
        // The function reference lets the adapter forward tapped invoices without knowing about
        // the fragment.
        return InvoiceAdapter(::onInvoiceClick)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding.recyclerView
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                recyclerView.context,
                DividerItemDecoration.VERTICAL
            )
        )
    }

    private fun onInvoiceClick(invoice: Invoice) {
        if (invoice.authenticationRequired) {
            findNavController().navigateSafe(InvoicesFragmentDirections.toUnauthenticatedInvoice(invoice))
        } else {
            // An ActivityNotFoundException here means no app could open the PDF; it becomes a
            // snackbar instead of propagating.
            try {
                requireContext().startPdfActivity(invoice.pdfUrl)
            } catch (e: ActivityNotFoundException) {
                showSnackbar(R.string._error_cant_open_pdf, -1)
            }
        }
    }
}
