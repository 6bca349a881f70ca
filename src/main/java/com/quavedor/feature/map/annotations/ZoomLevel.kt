/*
 * Splits zoom into three adjacent bands and derives fade thresholds from them; SYSTEM fades in
 * from 8.0 to 8.5 and fades out toward STREET from 13 to 14.
 */
package com.quavedor.feature.map.annotations

enum class ZoomLevel(val range: ClosedFloatingPointRange<Float>, private val fadeTransitionFromParent: Float) {
    WORLD(0f..8.5f, 0f),
    SYSTEM(WORLD.range.endInclusive..14f, 0.5f),
    STREET(SYSTEM.range.endInclusive..Float.MAX_VALUE, 1f);

    val fadeStartFromParent = range.start - fadeTransitionFromParent
    val fadeEndFromParent = range.start

    val fadeEndToChild = range.endInclusive
    val fadeStartToChild by lazy {
        // STREET has no child, so its fade-out start equals its end.
        if (this == STREET) {
            range.endInclusive
        } else {
            range.endInclusive - child.fadeTransitionFromParent
        }
    }

    private val child: ZoomLevel
        get() = values()[ordinal + 1]

    companion object {

        /**
         * Shared bounds go to the higher band, so 8.5 is SYSTEM and 14 is STREET; a zoom below 0
         * throws.
         */
        fun levelForZoom(zoom: Float): ZoomLevel =
            when {
                STREET.range.contains(zoom) -> STREET
                SYSTEM.range.contains(zoom) -> SYSTEM
                WORLD.range.contains(zoom) -> WORLD
                else -> error("Illegal zoom level")
            }
    }
}
