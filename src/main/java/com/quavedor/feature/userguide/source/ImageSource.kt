/*
 * Supplies the drawable resource ids a guide pages through, in display order.
 */
package com.quavedor.feature.userguide.source

interface ImageSource {
	val imageIds: List<Int>
}
