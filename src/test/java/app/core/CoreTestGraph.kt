/*
 * Builds the Dagger core component the way the app does, against a Backend that is new by default.
 * The sign-out and clear callbacks only count their calls into the public fields, so tests can
 * assert how often the component used them. TrustKit is global to the process, so it is
 * initialised only when getInstance throws IllegalStateException.
 */
package app.core

import android.app.Application
import android.location.Location
import app.network.LocationProvider
import app.network.UserAgentProvider
import com.datatheorem.android.trustkit.TrustKit
import org.robolectric.RuntimeEnvironment
import standin.backend.Backend

/** The core component as App builds it, pointed at the backend stand-in. */
class CoreTestGraph(val backend: Backend = Backend.start()) {
    /**
     * Incremented each time the component calls the sign-out callback.
     */
    var signOuts = 0
    /**
     * Every Clearable the last factory argument returns increments this one counter.
     */
    var cleared = 0
    val core: CoreComponent

    init {
        val app: Application = RuntimeEnvironment.getApplication()
        // TrustKit reads the network security policy the manifest names.
        try { TrustKit.getInstance() } catch (e: IllegalStateException) { TrustKit.initializeWithNetworkSecurityConfiguration(app) }
        core = DaggerCoreComponent.factory().create(
            app, CoreConfig(backend.baseUrl, "public-token", "app"),
            AnalyticsSetup({ emptyMap() }, emptyMap()), emptyList(),
            object : SignOutCallback { override fun onSignOut() { signOuts++ } },
            object : UserAgentProvider { override fun getUserAgent() = "test" },
            object : LocationProvider { override fun getLocation(): Location? = null },
            { listOf(object : Clearable { override fun clear() { cleared++ } }) }
        )
    }
}
