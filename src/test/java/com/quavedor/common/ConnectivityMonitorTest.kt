package com.quavedor.common

import android.net.ConnectivityManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/** The connection state that the map's refresh and the configuration's retry wait for. */
@RunWith(RobolectricTestRunner::class)
class ConnectivityMonitorTest {
    @Test
    fun theDeviceIsOfflineOnlyOnceEveryNetworkIsLost() {
        val app = RuntimeEnvironment.getApplication()
        val states = ConnectivityMonitor(app).observeConnectivity().test()
        val callback = shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.single()

        // wifi and mobile data are up, then wifi goes
        callback.onAvailable(ShadowNetwork.newInstance(1))
        callback.onAvailable(ShadowNetwork.newInstance(2))
        callback.onLost(ShadowNetwork.newInstance(1))
        assertEquals(true, states.values().last())

        callback.onLost(ShadowNetwork.newInstance(2))
        assertEquals(false, states.values().last())
    }
}
