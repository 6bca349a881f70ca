/*
 * Enumerates the two navigation icon choices for a toolbar.
 */
package com.quavedor.common

enum class ToolbarNavigationIcon {
    X,

    BACK_ARROW
}
