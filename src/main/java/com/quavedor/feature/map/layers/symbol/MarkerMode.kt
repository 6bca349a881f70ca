/*
 * Marker variants, read from each feature's marker_mode property.
 */
package com.quavedor.feature.map.layers.symbol

internal enum class MarkerMode {
    Incentive,
    Normal;

    companion object {
        const val JSON_IDENTIFIER = "marker_mode"
    }
}
