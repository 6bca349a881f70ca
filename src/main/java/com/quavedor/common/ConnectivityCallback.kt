/*
 * Turns network callbacks into a Boolean stream: each available network emits true, and each loss
 * emits whether any tracked network remains.
 */
package com.quavedor.common

import android.net.ConnectivityManager
import android.net.Network
import app.modules.logging.RemoteLogger
import io.reactivex.FlowableEmitter

internal class ConnectivityCallback(
    private val emitter: FlowableEmitter<Boolean>
) : ConnectivityManager.NetworkCallback() {
    /**
     * The networks that are up: losing one emits false only when no other is left.
     */
    private val networks = mutableSetOf<Network>()

    override fun onAvailable(network: Network) {
        networks.add(network)
        emitter.onNext(true)
        RemoteLogger.debug("Connectivity state changed: onAvailable")
    }

    /**
     * Removing a network that was never tracked changes nothing, so the emission then just
     * reflects the current set.
     */
    override fun onLost(network: Network) {
        networks.remove(network)
        emitter.onNext(networks.isNotEmpty())
        RemoteLogger.debug("Connectivity state changed: onLost")
    }
}
