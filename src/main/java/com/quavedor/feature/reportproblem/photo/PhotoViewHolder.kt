/*
 * Shows one photo loaded from its Uri and cropped to fill the item; a tap anywhere on the item
 * reports the last bound Uri to the remove listener.
 */
package com.quavedor.feature.reportproblem.photo

import android.net.Uri
import com.quavedor.common.view.ItemViewHolder
import com.quavedor.common.view.RemoteImageView
import app.ui.binding.PhotoItemBinding as ItemPhotoBinding

class PhotoViewHolder(
    private val binding: ItemPhotoBinding,
    private val removePhotoListener: RemovePhotoClickListener,
) : ItemViewHolder<Uri>(binding.root) {

    private lateinit var currentPhoto: Uri

    init {
        itemView.setOnClickListener {
            removePhotoListener.onRemovePhoto(currentPhoto)
        }
    }

    override fun bind(item: Uri) {
        binding.photoRemoteImageView.loadUri(item, RemoteImageView.ScaleType.CENTER_CROP)
        // Stored so that the click handler reports this row's current photo after the row is
        // rebound.
        currentPhoto = item
    }
}
