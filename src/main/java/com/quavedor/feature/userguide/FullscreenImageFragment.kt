/*
 * Shows one drawable resource in a fragment. The image resource ID and a full-screen flag come
 * from the fragment arguments. The image is loaded with Glide, and both Glide caches are skipped.
 * The fragment must be created through newInstance, because the lazy properties call
 * requireArguments, which throws when there are no arguments. The image is bound only after the
 * view exists, in onViewCreated.
 */
package com.quavedor.feature.userguide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.quavedor.application.GlideAccess
import com.quavedor.common.viewBinding
import app.ui.binding.ImageHolderBinding as FragmentFullscreenImageBinding
import space.electra.R

internal class FullscreenImageFragment : Fragment() {
    companion object {
        fun newInstance(imageResId: Int, isFullScreen: Boolean) =
            FullscreenImageFragment().apply {
                arguments = bundleOf(
                    "key:image" to imageResId,
                    "key:is_full_screen" to isFullScreen
                )
            }
    }
    private val binding by viewBinding(FragmentFullscreenImageBinding::bind)

    /**
     * These keys must match the ones in newInstance. A missing key makes getInt return 0.
     */
    private val imageRes: Int by lazy { requireArguments().getInt("key:image") }

    private val isFullScreen: Boolean by lazy {
        requireArguments().getBoolean("key:is_full_screen")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_fullscreen_image, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindImage()
    }

    private fun bindImage() {
        // Turning off both the disk and memory caches means every view creation decodes the
        // resource again.
        GlideAccess.getRequestManager(this)
            .load(imageRes)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .apply {
                // In full-screen mode the image appears without Glide's transition animation.
                if (isFullScreen) {
                    dontAnimate()
                }
            }
            .into(binding.image)
    }
}
