package com.quavedor.common.view.bubblelayout

/** Position of the arrow respect the bounding rect. */
enum class ArrowDirection {
    /**
     * Entry order matches the integer arrowDirection attribute read by BubbleLayout.
     */
    LEFT,
    RIGHT,
    TOP,
    BOTTOM
}
