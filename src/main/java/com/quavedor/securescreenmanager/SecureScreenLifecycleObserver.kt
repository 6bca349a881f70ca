package com.quavedor.securescreenmanager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Blocks screenshots while the screen is started and allows them again once it is stopped.
 *
 * Inject the concrete implementation of [WindowProvider] in the
 * class extending LifeCycle Observer to get the Window of the current screen.
 * For example, the holder Activity, or the dialog in case of a Dialog Fragment.
 */
class SecureScreenLifecycleObserver(
    private val secureScreenManager: SecureScreenManager,
    private val windowProvider: WindowProvider,
) : LifecycleObserver {

    /**
     * Runs on every start, so screenshots are blocked again each time the screen comes back from
     * the background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        // The window is asked for on each event, so the provider must return the current window at
        // both start and stop.
        secureScreenManager.blockScreenshots(windowProvider.getWindow())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        secureScreenManager.allowScreenshots(windowProvider.getWindow())
    }
}
