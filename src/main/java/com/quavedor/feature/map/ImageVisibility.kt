/*
 * An image is either shown, with its name prefixes, or hidden.
 */
package com.quavedor.feature.map

sealed class ImageVisibility {
  data class Visible(val imageNamePrefixes: List<String>) : ImageVisibility()
  object Hidden : ImageVisibility()
}
