/*
 * Toggles FLAG_SECURE on the given window; while the flag is set, the system blocks screenshots
 * and screen recording of that window.
 */
package com.quavedor.securescreenmanager

import android.view.Window
import android.view.WindowManager

class SecureScreenManager {

    fun allowScreenshots(window: Window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    fun blockScreenshots(window: Window) {
        // Using the flag as both value and mask changes only this bit and leaves the window's
        // other flags as they are.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }
}
