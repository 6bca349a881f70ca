/*
 * Contract the presenter binds to: two intent streams go in, and full view states come out for
 * rendering.
 */
package com.quavedor.common.view.paging

import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

interface PagingView<in T : Identifiable> : MvpView {

    fun renderViewState(viewState: BasicPagingViewState<T>)

    fun loadMoreIntent(): Observable<String>

    fun initialLoadIntent(): Observable<Unit>

}
