/*
 * Partial results of one paging step, which the presenter folds into a view state: LoadNewState
 * covers the first page and LoadMoreState each further page, each with in-progress, error and data
 * outcomes.
 */
package com.quavedor.common.view.paging

sealed class BasePagingPartialStateChange {

    sealed class LoadNewState : BasePagingPartialStateChange() {
        data class FullList<T : Identifiable>(val data: List<T>) : LoadNewState()
        object LoadNewInProgress : LoadNewState()
        object LoadNewError : LoadNewState()
    }

    sealed class LoadMoreState : BasePagingPartialStateChange() {
        data class LoadMoreDone<T : Identifiable>(val data: List<T>) : LoadMoreState()
        object LoadMoreInProgress : LoadMoreState()
        object LoadMoreError : LoadMoreState()
        object LoadMoreNoMoreData: LoadMoreState()
    }
}
