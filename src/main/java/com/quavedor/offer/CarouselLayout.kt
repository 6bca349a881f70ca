/*
 * Hosts a pager and a paging indicator from the inflated binding, and sends touches on an overlay
 * view into the pager's inner RecyclerView through RecyclerTouchForwarder. Setup runs once when
 * the layout is built: it sets the page transform, keeps three offscreen pages and forwards the
 * overlay's touches. The adapter setter keeps the indicator's data observer registered on the
 * current adapter only.
 */
package com.quavedor.offer

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.quavedor.common.view.pagetransform.DepthPageTransformer
import com.quavedor.common.viewBinding
import com.quavedor.offer.v.CarouselBinding

/**
 * Lets the user scroll the offers carousel using touch events
 */
class CarouselLayout(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private val binding: CarouselBinding by viewBinding(CarouselBinding::inflate)

    init {
        // Lets children draw outside this layout's bounds, so pages moved by the transformer are
        // not cut off at its edges.
        clipChildren = false

        binding.pager.apply {
            setPageTransformer(DepthPageTransformer())
            offscreenPageLimit = 3

            // The first RecyclerView child of the pager is used. If there is none, overscroll and
            // touch forwarding are both skipped with no error.
            val recyclerView = children.filterIsInstance<RecyclerView>().firstOrNull()
            recyclerView?.apply {
                overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                binding.touchOverlay.setOnTouchListener(RecyclerTouchForwarder(this))
            }
        }
    }

    var adapter: RecyclerView.Adapter<*>?
        get() = binding.pager.adapter
        set(value) {
            // The steps must run in this order: unregister from the old adapter, swap, rebind the
            // indicator, then register on the new one. Without the first step the indicator would
            // also keep listening to the old adapter.
            binding.pager.adapter?.unregisterAdapterDataObserver(binding.pagingIndicator.adapterDataObserver)
            binding.pager.adapter = value
            binding.pagingIndicator.setViewPager(binding.pager)
            value?.registerAdapterDataObserver(binding.pagingIndicator.adapterDataObserver)
        }

    var currentItem: Int
        get() = binding.pager.currentItem
        set(value) {
            binding.pager.currentItem = value
        }
}
