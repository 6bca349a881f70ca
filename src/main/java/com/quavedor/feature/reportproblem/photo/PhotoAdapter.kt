/*
 * Backs a list of photo Uris followed by one trailing add-photo item, so the item count is always
 * one more than the photo count. Photo positions equal list indices, and the last position always
 * yields the add item. Adding and removing change the private mutable list and notify the exact
 * position, while the holders pass taps to the two listeners given here.
 */
package com.quavedor.feature.reportproblem.photo

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PhotoItemBinding as ItemPhotoBinding
import com.quavedor.common.view.ItemViewHolder

internal class PhotoAdapter(
    private val addPhotoListener: AddPhotoClickListener,
    private val removePhotoListener: RemovePhotoClickListener,
    initList: List<Uri>,
) : RecyclerView.Adapter<ItemViewHolder<*>>() {

    /**
     * The ordinals of these constants are the view type ints passed from getItemViewType to
     * onCreateViewHolder.
     */
    enum class ViewType {
        AddPhotoView, PhotoViewHolder
    }

    private var photos = initList.toMutableList()

    /**
     * Returns true only when the Uri was absent and got appended; duplicates are ignored. With two
     * photos, the new one takes position 2, where the add item was, and the add item moves to 3.
     */
    fun addPhoto(uri: Uri): Boolean {
        val exists = uri in photos
        if (!exists) {
            val position = photos.size
            photos.add(uri)
            notifyItemInserted(position)
        }
        return !exists
    }

    fun setPhotos(value: List<Uri>) {
        // Copies value, so later changes to the caller's list do not reach the adapter.
        photos = value.toMutableList()
    }

    fun getPhotos(): List<Uri> {
        return photos
    }

    override fun onBindViewHolder(holder: ItemViewHolder<*>, position: Int) {
        when (holder) {
            is AddPhotoViewHolder -> {
                holder.bind(Unit)
            }
            is PhotoViewHolder -> {
                holder.bind(photos[position])
            }
            else -> error("Unknown view holder type : $holder")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =

        when (ViewType.values()[viewType]) {
            ViewType.AddPhotoView -> {
                AddPhotoViewHolder(parent, addPhotoListener)
            }
            ViewType.PhotoViewHolder -> {
                PhotoViewHolder(
                    ItemPhotoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    removePhotoListener
                )
            }
        }

    fun removePhoto(uri: Uri) {
        val index = photos.indexOf(uri)
        photos.removeAt(index)
        notifyItemRemoved(index)
    }

    override fun getItemCount() = photos.size + 1

    /**
     * With 3 photos, position 3 is the add item and positions 0 to 2 are photos.
     */
    override fun getItemViewType(position: Int) =
        if (photos.size == position) ViewType.AddPhotoView.ordinal else ViewType.PhotoViewHolder.ordinal
}
