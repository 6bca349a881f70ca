package app.core

import android.app.Application
import android.location.Location
import app.network.LocationProvider
import app.network.UserAgentProvider
import com.datatheorem.android.trustkit.TrustKit
import com.quavedor.data.common.gsontypeadapters.TypeAdapterFactories
import com.quavedor.session.UserToken
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.ZonedDateTime
import standin.backend.Backend

/** The core component as App builds it, with the app's Gson type adapters, against the backend stand-in, signed in as a new rider. */
fun signedInCore(backend: Backend): CoreComponent {
    val app: Application = RuntimeEnvironment.getApplication()
    // TrustKit reads the policy the manifest names; until the manifest names it, point at it here.
    val policy = app.applicationInfo.javaClass.getField("networkSecurityConfigRes")
    if (policy.getInt(app.applicationInfo) == 0) policy.setInt(app.applicationInfo, space.electra.R.xml.network_security_config)
    try { TrustKit.getInstance() } catch (e: IllegalStateException) { TrustKit.initializeWithNetworkSecurityConfiguration(app) }
    val core = DaggerCoreComponent.factory().create(
        app, CoreConfig(backend.baseUrl, "public-token", "app"), AnalyticsSetup({ emptyMap() }, emptyMap()),
        TypeAdapterFactories.createFactories(),
        object : SignOutCallback { override fun onSignOut() = Unit },
        object : UserAgentProvider { override fun getUserAgent() = "test" },
        object : LocationProvider { override fun getLocation(): Location? = null },
        { emptyList<Clearable>() })
    val issued = backend.state.issueToken(backend.state.addAccount("rider@example.org", "secret123"))
    core.tokenRepository.storeToken(UserToken(issued["refresh_token"].asString, ZonedDateTime.now().plusHours(1),
        issued["access_token"].asString, issued["owner_id"].asString)).blockingAwait()
    return core
}
