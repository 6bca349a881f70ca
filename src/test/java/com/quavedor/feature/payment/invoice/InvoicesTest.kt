package com.quavedor.feature.payment.invoice

import android.os.Looper
import app.factory.PaymentsTestGraph
import app.invoices.api.InvoiceApi
import com.quavedor.common.view.paging.BasicPagingViewState
import com.quavedor.common.view.paging.BasicPagingViewState.LoadMoreStatus
import com.quavedor.common.view.paging.BasicPagingViewState.LoadStatus
import com.quavedor.common.view.paging.PagingView
import com.quavedor.data.invoice.model.Invoice
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The invoice list pages through the rider's invoices, newest first, until a page comes back empty. */
@RunWith(RobolectricTestRunner::class)
class InvoicesTest {
    private val graph = PaymentsTestGraph()

    @After
    fun tearDown() = graph.stop()

    private class View : PagingView<Invoice> {
        val more = PublishSubject.create<String>()
        var state: BasicPagingViewState<Invoice>? = null
        override fun renderViewState(viewState: BasicPagingViewState<Invoice>) { state = viewState }
        override fun loadMoreIntent() = more
        override fun initialLoadIntent() = PublishSubject.create<Unit>()
    }

    private fun View.await(done: (BasicPagingViewState<Invoice>) -> Boolean): BasicPagingViewState<Invoice> {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            state?.takeIf(done)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no such state: $state")
    }

    @Test
    fun pagesUntilNoMoreInvoices() {
        val numbers = (1..25).map { graph.backend.state.addInvoice(graph.account)["number"].asString }.reversed()
        val view = View()
        InvoicesPresenter(graph.retrofit.create(InvoiceApi::class.java)).attachView(view)

        val first = view.await { it.loadState == LoadStatus.DONE }
        assertEquals(numbers.take(20), first.currentList.map { it.number })

        view.more.onNext(first.currentList.last().id)
        val all = view.await { it.loadMoreState == LoadMoreStatus.DONE }
        assertEquals(numbers, all.currentList.map { it.number })

        view.more.onNext(all.currentList.last().id)
        view.await { it.loadMoreState == LoadMoreStatus.NO_MORE_DATA }
    }
}
