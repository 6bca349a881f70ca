package com.quavedor.offer

import android.content.Context

/**
 * Delegates to OffersActivity.launch and holds no state of its own.
 */
object OffersLauncher {
    /**
     * Launches the Offers page from [context].
     */
    fun launch(context: Context) {
        OffersActivity.launch(context)
    }
}
