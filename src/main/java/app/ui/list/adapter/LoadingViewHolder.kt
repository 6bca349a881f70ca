/*
 * Supplies the holder for the footer row that PagingAdapter adds while more items load; it
 * inflates a fixed layout and binds nothing.
 */
package app.ui.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.quavedor.common.view.ItemViewHolder
import space.electra.R

class LoadingViewHolder(parent: ViewGroup) : ItemViewHolder<Void>(
    LayoutInflater.from(parent.context).inflate(R.layout.item_loading, parent, false)) {

    override fun bind(item: Void) {
        // The loading footer shows no item data.
    }
}
