/*
 * Immutable snapshot the view renders: the items loaded so far, plus separate statuses for the
 * first-page load and for load-more, each IDLE by default.
 */
package com.quavedor.common.view.paging

data class BasicPagingViewState<out T : Identifiable>(val currentList: List<T> = emptyList(),
                                                    val loadState: LoadStatus = LoadStatus.IDLE,
                                                    val loadMoreState: LoadMoreStatus = LoadMoreStatus.IDLE) {

    enum class LoadStatus {
        ERROR, IN_PROGRESS, DONE, IDLE
    }

    enum class LoadMoreStatus {
        ERROR, IN_PROGRESS, DONE, NO_MORE_DATA, IDLE
    }
}
