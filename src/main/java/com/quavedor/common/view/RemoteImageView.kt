/*
 * Loads a remote image, from a Uri or a URL string through Glide, into an image view with a
 * progress bar over it. loadUri and loadUrl wrap the source in an ImageRequest and hand it to
 * load. load skips a request equal to the current one unless the earlier attempt failed, resets
 * any earlier request, and applies the scale type before starting Glide. On success only the
 * progress bar is hidden. On failure the error is logged and every child is hidden, which later
 * lets shouldReload permit a retry of the same source.
 */
package com.quavedor.common.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.quavedor.common.binding.RemoteImageViewBinding
import com.quavedor.common.viewBinding

/**
 * A [FrameLayout] that contains an [ImageView] and a [ProgressBar].
 *
 * The progress bar will be displayed while the remote image is being loaded.
 */
class RemoteImageView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private val binding: RemoteImageViewBinding by viewBinding(RemoteImageViewBinding::inflate)
    /**
     * Null until the first load and again after reset, so the next load always runs.
     */
    private var currentRequest: ImageRequest? = null

    private fun load(
        request: ImageRequest,
        glideRequest: RequestBuilder<Drawable>,
        scaleType: ScaleType
    ) {
        if ((currentRequest == request) && !shouldReload(request)) {
            return
        }
        // Clears the old Glide target and makes both children visible again, so each new load
        // starts with the spinner showing.
        if (currentRequest != null) {
            reset()
        }
        currentRequest = request
        when (scaleType) {
            ScaleType.FIT_CENTER -> glideRequest.fitCenter()
            ScaleType.CENTER_INSIDE -> glideRequest.centerInside()
            ScaleType.CENTER_CROP -> glideRequest.centerCrop()
        }
        glideRequest
            .listener(
                object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        timber.log.Timber.e(e, "Loading image for $request failed")
                        children.forEach { it.visibility = View.GONE }
                        // Returning false lets Glide go on with its own failure handling on the
                        // target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ) = false.also {
                        // Only the spinner is hidden; the image view keeps showing the loaded
                        // drawable.
                        binding.remoteImageProgressBar.visibility = View.GONE
                    }
                },
            )
            .into(binding.remoteImage)
    }

    // The same request is loaded again only if the previous attempt failed and hid the children
    private fun shouldReload(request: ImageRequest): Boolean {
        // Example: loadUrl("x") fails and both children go GONE. A second loadUrl("x") builds an
        // equal UrlRequest, this returns true, and the image is loaded again.
        return (currentRequest == request) && children.all { it.visibility == View.GONE }
    }

    fun clearImage() {
        with(Glide.with(this)) { clear(binding.remoteImage) }
    }

    fun loadUri(uri: Uri, glideScaleType: ScaleType) {
        load(
            ImageRequest.UriRequest(uri),
            Glide.with(this).load(uri),
            glideScaleType
        )
    }

    /**
     * Without a scale type argument, the image is fit-centered.
     */
    fun loadUrl(url: String, glideScaleType: ScaleType = ScaleType.FIT_CENTER) {
        load(
            ImageRequest.UrlRequest(url),
            Glide.with(this).load(url),
            glideScaleType
        )
    }

    /**
     * Public so callers can drop the current image; forgetting the request also stops the next
     * load of the same source from being skipped.
     */
    fun reset() {
        clearImage()
        showImageAndProgress()
        currentRequest = null
    }

    private fun showImageAndProgress() {
        binding.remoteImage.visibility = VISIBLE
        binding.remoteImageProgressBar.visibility = VISIBLE
    }

    /**
     * How the loaded image is scaled into the view.
     */
    enum class ScaleType {
        FIT_CENTER,
        CENTER_INSIDE,
        CENTER_CROP,
    }

    /**
     * Data classes compare by value, so two requests for the same Uri or URL are equal. A
     * UriRequest never equals a UrlRequest.
     */
    private sealed class ImageRequest {
        data class UriRequest(private val uri: Uri) : ImageRequest()
        data class UrlRequest(private val url: String) : ImageRequest()
    }
}
