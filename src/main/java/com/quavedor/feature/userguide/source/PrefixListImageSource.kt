/*
 * Scans drawables by prefixes the caller gives, tried in list order for each index.
 */
package com.quavedor.feature.userguide.source

import android.content.Context

class PrefixListImageSource(context: Context, private val imageNamePrefixes: List<String>) : PrefixImageSource(context) {
	override val prefixes: List<String>
		get() = imageNamePrefixes
}
