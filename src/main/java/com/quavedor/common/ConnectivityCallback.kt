package com.quavedor.common

import android.net.ConnectivityManager
import android.net.Network
import app.modules.logging.RemoteLogger
import io.reactivex.FlowableEmitter

internal class ConnectivityCallback(
    private val emitter: FlowableEmitter<Boolean>
) : ConnectivityManager.NetworkCallback() {
    /**
     * Events are emitted as received, with no per-network tracking. The latest call decides the
     * value.
     */
    override fun onAvailable(network: Network) {
        emitter.onNext(true)
        RemoteLogger.debug("Connectivity state changed: onAvailable")
    }

    override fun onLost(network: Network) {
        emitter.onNext(false)
        RemoteLogger.debug("Connectivity state changed: onLost")
    }
}
