/*
 * Backs a RecyclerView with a list of items plus an optional trailing loading row. Positions below
 * items.size are normal rows bound by the subclass's holder, and the one position at items.size,
 * present only while the footer flag is set, is the loading row. Callers replace the list, extend
 * it or toggle the footer through the three public mutators, and each sends its own matching
 * change notification.
 */
package app.ui.list.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavedor.common.view.ItemViewHolder

/**
 * Infinite scroll-ready adapter.
 */
abstract class PagingAdapter<T, out VH : ItemViewHolder<in T>> : RecyclerView.Adapter<ItemViewHolder<*>>() {

    /**
     * Read-only from outside; setItems and appendItems replace the whole list rather than changing
     * it in place.
     */
    var items: List<T> = emptyList()
        private set

    /**
     * View type ints are these ordinals, so getItemViewType and onCreateViewHolder depend on this
     * order.
     */
    private enum class ViewType {
        NORMAL, LOADING
    }

    private var hasLoadingFooter = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        return when (ViewType.values()[viewType]) {
            ViewType.NORMAL -> createItemViewHolder(parent)
            ViewType.LOADING -> LoadingViewHolder(parent)
        }
    }

    abstract fun createItemViewHolder(parent: ViewGroup): VH

    /**
     * Loading rows carry no data, so only normal holders are bound; the unchecked cast relies on
     * getItemViewType giving NORMAL only to positions inside items.
     */
    override fun onBindViewHolder(holder: ItemViewHolder<*>, position: Int) {
        if (holder !is LoadingViewHolder) {
            (holder as ItemViewHolder<T>).bind(items[position])
        }
    }

    override fun getItemCount(): Int {
        // Example: 10 items with the footer on gives 11 rows, the footer being position 10.
        return items.size + (if (hasLoadingFooter) 1 else 0)
    }

    override fun getItemViewType(position: Int): Int {
        return if (position < items.size) ViewType.NORMAL.ordinal else ViewType.LOADING.ordinal
    }

    fun setItems(newItems: List<T>) {
        items = newItems
        notifyDataSetChanged()
    }

    fun setLoadingFooter(hasLoadingFooter: Boolean) {
        // Returns early when nothing changes, so a repeated call does not notify an insert or
        // removal that did not happen.
        if (this.hasLoadingFooter == hasLoadingFooter) return
        this.hasLoadingFooter = hasLoadingFooter
        if (hasLoadingFooter) {
            // The footer always sits at index items.size, just after the last item.
            notifyItemInserted(items.size)
        } else {
            notifyItemRemoved(items.size)
        }
    }

    /**
     * newItems must be the whole list, beginning with the current items, because only the tail is
     * announced; for example, 20 old and 30 new items notify 10 insertions starting at position
     * 20.
     */
    fun appendItems(newItems: List<T>) {
        val oldItems = items
        items = newItems
        notifyItemRangeInserted(oldItems.size, newItems.size - oldItems.size)
    }
}
