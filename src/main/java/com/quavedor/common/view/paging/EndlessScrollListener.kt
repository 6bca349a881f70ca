/*
 * Scroll listener that calls onLoadMore when a list laid out by a LinearLayoutManager nears its
 * end. At most one load fires per drag gesture, and none fires while a load is marked in progress,
 * a flag that stays set until the owner calls finishLoading.
 */
package com.quavedor.common.view.paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(private val visibleThreshold: Int) : RecyclerView.OnScrollListener() {

    private var loadInProgress: Boolean = false
    private var canTriggerLoad = true

    /**
     * Any other layout manager, or none at all, throws ClassCastException on the first scroll.
     */
    private fun getLinearLayoutManager(view: RecyclerView): LinearLayoutManager {
        if (view.layoutManager !is LinearLayoutManager) {
            throw ClassCastException("Layout manager should be instance of LinearLayoutManager")
        }

        return view.layoutManager as LinearLayoutManager
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
            canTriggerLoad = true
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val lm = getLinearLayoutManager(recyclerView)
        val totalItemCount = lm.itemCount
        val lastVisibleItem = lm.findLastVisibleItemPosition()

        // Fires when fewer than visibleThreshold items remain past the last visible one: with 20
        // items, the last visible at 17 and a threshold of 5, 20 - 17 = 3 < 5 triggers.
        if (canTriggerLoad && !loadInProgress && (totalItemCount - lastVisibleItem) < visibleThreshold) {
            canTriggerLoad = false
            loadInProgress = true
            onLoadMore()
        }
    }

    fun startLoading() {
        loadInProgress = true
    }

    fun finishLoading() {
        loadInProgress = false
    }

    abstract fun onLoadMore()
}
