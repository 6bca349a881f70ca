package com.quavedor.feature.map.layers.marker.image

import com.quavedor.feature.map.icons.DrawableResourceProvider

/** The style image for the given icon name: that icon when the provider has one, else its default. */
internal fun DrawableResourceProvider.imageName(iconName: String?): String = resolveIconName(iconName)
