/*
 * Feeds a ViewPager one full-screen image fragment per drawable id, all sharing one overlay flag;
 * getCount bounds the positions passed to getItem.
 */
package com.quavedor.feature.userguide

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

internal class ImagePagerAdapter(
	private val imagesIds: List<Int>,
	private val withOverlay: Boolean,
	fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(
	fragmentManager,
	// only the current page gets resumed
	1
) {
	override fun getItem(position: Int): FullscreenImageFragment {
		return FullscreenImageFragment.newInstance(imagesIds[position], withOverlay)
	}

	override fun getCount(): Int {
		return imagesIds.size
	}
}
