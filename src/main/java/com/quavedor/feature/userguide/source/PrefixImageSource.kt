package com.quavedor.feature.userguide.source

import android.content.Context
import com.quavedor.common.getDrawableOptionalResource
import com.quavedor.common.takeWhileNotNull

abstract class PrefixImageSource(private val context: Context) : ImageSource {
	// Numbered images starting at 1, up to the first index without a match
	private val prefixIds: List<Int> by lazy {
		// Stops at the first gap. With _1, _2 and _4 present, only two ids result.
		generateSequence(1) { 1 + it }
			.map(::resolveId)
			.takeWhileNotNull()
			.toList()
	}

	abstract val prefixes: List<String>

	/**
	 * Cached after the first read, so prefixes only matters during that lookup.
	 */
	override val imageIds: List<Int>
		get() = prefixIds

	// First prefix that has a resource named "<prefix>_<index>"
	private fun resolveId(index: Int): Int? {
		// Earlier prefixes win per index, so pages can mix images from different prefixes.
		return prefixes.asSequence()
			.map { context.getDrawableOptionalResource("${it}_$index") }
			.filterNotNull()
			.firstOrNull()
	}
}
