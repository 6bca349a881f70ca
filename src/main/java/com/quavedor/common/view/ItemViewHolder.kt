/*
 * Base RecyclerView ViewHolder whose subclasses fill itemView from an item of type T in bind.
 */
package com.quavedor.common.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder<in T> constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)
}
