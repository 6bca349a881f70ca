package com.quavedor.feature.map.icons

/**
 * Lightweight identifier for a colored variant of a tinted icon. [genericIconName] is the
 * underlying tinted drawable name, [color] the tint color.
 */
data class ColoredIconData(
    val genericIconName: String,
    val color: Int,
)
