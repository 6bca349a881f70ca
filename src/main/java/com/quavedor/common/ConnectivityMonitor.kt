package com.quavedor.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class ConnectivityMonitor(
    val context: Context
) {
    /**
     * Emits whether a network is available. The latest state is replayed
     * to new subscribers while at least one subscriber is connected.
     */
    fun observeConnectivity(): Flowable<Boolean> {
        // LATEST keeps only the newest state when downstream lags.
        return createFlowable<Boolean>(BackpressureStrategy.LATEST) { emitter ->
            val manager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val networkCallback = ConnectivityCallback(emitter)
            // An empty request matches any network.
            manager.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
            // Unregisters the callback when upstream is cancelled.
            emitter.setCancellable(NetworkCallbackDisposable(manager, networkCallback))
        }
            .replay(1)
            .refCount()
    }
}
