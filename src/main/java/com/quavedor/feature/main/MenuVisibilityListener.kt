package com.quavedor.feature.main

/**
 * Receives requests to show or hide a menu by flag.
 */
interface MenuVisibilityListener {
  fun setMenuVisible(visible: Boolean)
}
