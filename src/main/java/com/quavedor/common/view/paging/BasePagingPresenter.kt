/*
 * Drives a paged list for an MVI view. Initial-load and load-more intents become partial state
 * changes, which scan folds into one BasicPagingViewState that is rendered on the main thread.
 * Subclasses only supply the two fetches. A first load runs as soon as intents are bound, and
 * load-more results are followed only after a full list has arrived. Any new initial load drops
 * the load-more stream until its own list comes back.
 */
package com.quavedor.common.view.paging

import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction

abstract class BasePagingPresenter<T : Identifiable> : MviBasePresenter<PagingView<T>, BasicPagingViewState<T>>() {

    override fun bindIntents() {
        // Emits once at binding through startWith(Unit) and again on every view request; switchMap
        // drops a running first-page fetch when a newer request arrives.
        val newLoad = intent { it.initialLoadIntent() }
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .startWith(Unit)
                .switchMap { buildInitialModel() }

        // The string from the view goes unchanged to fetchNextPage, and a newer request cancels a
        // running next-page fetch.
        val loadNextPage = intent { it.loadMoreIntent() }
                .switchMap { lastPagingModel -> buildNextModel(lastPagingModel) }

        // Load-more results are only followed once a full list has been loaded
        val partialState = newLoad
                .switchMap { change ->
                    when (change) {
                        is BasePagingPartialStateChange.LoadNewState.FullList<*> -> loadNextPage
                                .cast(BasePagingPartialStateChange::class.java)
                                .startWith(change)
                        else -> Observable.just<BasePagingPartialStateChange>(change)
                    }
                }

        // scan starts from an empty IDLE state and passes on every intermediate state, so the view
        // sees the in-progress steps as well as the results.
        val viewState = partialState
                .scan(BasicPagingViewState<T>(), BiFunction { oldViewState, partialChange -> reduceState(oldViewState, partialChange) })
                .observeOn(AndroidSchedulers.mainThread())

        subscribeViewState(viewState) { view, state -> view.renderViewState(state) }
    }

    /**
     * Emits LoadNewInProgress, then FullList with the fetched items. A failed fetch is logged and
     * turned into LoadNewError, so the inner stream ends normally and the bound intents stay
     * alive.
     */
    private fun buildInitialModel(): Observable<BasePagingPartialStateChange.LoadNewState> =
            fetchInitialPage()
                    .toObservable()
                    .map<BasePagingPartialStateChange.LoadNewState> { BasePagingPartialStateChange.LoadNewState.FullList(it) }
                    .startWith(BasePagingPartialStateChange.LoadNewState.LoadNewInProgress)
                    .doOnError { e -> timber.log.Timber.e(e, "Error while retrieving data") }
                    .onErrorReturnItem(BasePagingPartialStateChange.LoadNewState.LoadNewError)


    /**
     * Has the same shape as buildInitialModel, except that an empty page becomes
     * LoadMoreNoMoreData: a fetch returning an empty list yields LoadMoreInProgress, then
     * LoadMoreNoMoreData, and the list stays as it was.
     */
    private fun buildNextModel(lastPagingModel: String): Observable<BasePagingPartialStateChange.LoadMoreState> =
            fetchNextPage(lastPagingModel)
                    .toObservable()
                    .map<BasePagingPartialStateChange.LoadMoreState> {
                        when {
                            it.isEmpty() -> BasePagingPartialStateChange.LoadMoreState.LoadMoreNoMoreData
                            else -> BasePagingPartialStateChange.LoadMoreState.LoadMoreDone(it)
                        }
                    }
                    .startWith(BasePagingPartialStateChange.LoadMoreState.LoadMoreInProgress)
                    .doOnError { e -> timber.log.Timber.e(e, "Error while retrieving more data") }
                    .onErrorReturnItem(BasePagingPartialStateChange.LoadMoreState.LoadMoreError)

    /**
     * FullList replaces the whole state, so earlier pages are discarded and loadMoreState returns
     * to its default IDLE. The casts are unchecked and rely on the subclass fetching only T. Every
     * other case keeps the list and changes only the two status fields.
     */
    private fun reduceState(oldViewState: BasicPagingViewState<T>, partialChange: BasePagingPartialStateChange): BasicPagingViewState<T> = when (partialChange) {
        BasePagingPartialStateChange.LoadNewState.LoadNewInProgress -> oldViewState.copy(loadState = BasicPagingViewState.LoadStatus.IN_PROGRESS, loadMoreState = BasicPagingViewState.LoadMoreStatus.IDLE)
        is BasePagingPartialStateChange.LoadNewState.FullList<*> -> BasicPagingViewState(partialChange.data as List<T>, BasicPagingViewState.LoadStatus.DONE)
        BasePagingPartialStateChange.LoadNewState.LoadNewError -> oldViewState.copy(loadState = BasicPagingViewState.LoadStatus.ERROR, loadMoreState = BasicPagingViewState.LoadMoreStatus.IDLE)
        is BasePagingPartialStateChange.LoadMoreState.LoadMoreDone<*> -> appendPage(oldViewState, partialChange as BasePagingPartialStateChange.LoadMoreState.LoadMoreDone<T>)
        BasePagingPartialStateChange.LoadMoreState.LoadMoreInProgress -> oldViewState.copy(loadState = BasicPagingViewState.LoadStatus.IDLE, loadMoreState = BasicPagingViewState.LoadMoreStatus.IN_PROGRESS)
        BasePagingPartialStateChange.LoadMoreState.LoadMoreError -> oldViewState.copy(loadState = BasicPagingViewState.LoadStatus.IDLE, loadMoreState = BasicPagingViewState.LoadMoreStatus.ERROR)
        BasePagingPartialStateChange.LoadMoreState.LoadMoreNoMoreData -> oldViewState.copy(loadState = BasicPagingViewState.LoadStatus.IDLE, loadMoreState = BasicPagingViewState.LoadMoreStatus.NO_MORE_DATA)
    }

    /**
     * Puts the new page after the existing items, so 20 items plus a page of 10 gives 30;
     * loadState is left as it was.
     */
    private fun appendPage(oldViewState: BasicPagingViewState<T>, loadMoreDone: BasePagingPartialStateChange.LoadMoreState.LoadMoreDone<T>) = oldViewState.copy(currentList = oldViewState.currentList + loadMoreDone.data, loadMoreState = BasicPagingViewState.LoadMoreStatus.DONE)

    /**
     * Called once when intents are bound and again on each initial-load intent.
     */
    abstract fun fetchInitialPage(): Single<List<T>>

    /**
     * Receives the string emitted by loadMoreIntent; an empty result marks the end of the data.
     */
    abstract fun fetchNextPage(lastPagingModel: String): Single<List<T>>
}
