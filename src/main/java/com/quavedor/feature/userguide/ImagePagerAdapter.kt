package com.quavedor.feature.userguide

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.r

class ImagePagerAdapter(
	private val imagesIds: List<Int>,
	private val withOverlay: Boolean,
	fragmentManager: FragmentManager
) : r(
	fragmentManager,
	// only the current page gets resumed
	1
) {
	/**
	 * Position must stay below getCount(), or the list lookup throws IndexOutOfBoundsException.
	 */
	override fun a(position: Int): FullscreenImageFragment {
		return FullscreenImageFragment.factory.create(imagesIds[position], withOverlay)
	}

	override fun getCount(): Int {
		return imagesIds.size
	}
}
