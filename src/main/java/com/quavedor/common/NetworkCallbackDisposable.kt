/*
 * Unregisters the connectivity callback from its manager when the Rx emitter it is set on is
 * cancelled, which stops further network events.
 */
package com.quavedor.common

import android.net.ConnectivityManager
import io.reactivex.functions.Cancellable

internal class NetworkCallbackDisposable(
    private val manager: ConnectivityManager,
    private val callback: ConnectivityCallback
) : Cancellable {
    override fun cancel() {
        manager.unregisterNetworkCallback(callback)
    }
}
