/*
 * Holds the add-photo item, which carries no data, so bind does nothing and every tap on the item
 * goes to the listener given at construction.
 */
package com.quavedor.feature.reportproblem.photo

import android.view.LayoutInflater
import android.view.ViewGroup
import com.quavedor.common.view.ItemViewHolder
import space.electra.R

class AddPhotoViewHolder(
    parent: ViewGroup,
    private val addPhotoListener: AddPhotoClickListener,
) : ItemViewHolder<Unit>(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.item_add_photo, parent, false)
) {

    init {
        // The listener is attached once here because bind never changes the item.
        itemView.setOnClickListener {
            addPhotoListener.onAddPhotoClick()
        }
    }

    override fun bind(item: Unit) = Unit
}
