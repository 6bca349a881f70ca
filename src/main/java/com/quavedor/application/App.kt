package com.quavedor.application

import android.content.Intent
import android.location.Location
import analytics.tracking.Analytics
import app.config.map.MapboxSetup
import app.configuration.ConfigurationRepository
import app.core.AnalyticsSetup
import app.core.CoreComponent
import app.core.CoreConfig
import app.core.DaggerAppComponent
import app.core.SignOutCallback
import app.di.CacheComponentImpl
import app.di.DistanceUnitComponent
import app.di.DistanceUnitComponentProvider
import app.factory.NetworkComponent
import app.factory.PaymentsProviderBaseComponentProvider
import app.factory.PaymentsProviderSpec
import app.injection.CurrentActivityProvider
import app.network.LocationProvider
import app.payment.inject.PaymentsProviderComponent
import app.profile.AppLanguageSync
import app.s3upload.UploadComponentProvider
import androidx.lifecycle.ViewModelProvider
import com.datatheorem.android.trustkit.TrustKit
import com.quavedor.appreview.ReviewComponentImpl
import com.quavedor.common.ViewModelFactoryProvider
import com.quavedor.common.error.ErrorTracker
import com.quavedor.common.error.ErrorTrackerComponent
import com.quavedor.feature.notifications.NotificationTokenSyncController
import com.quavedor.location.LocationComponent
import com.quavedor.location.LocationComponentProvider
import com.quavedor.location.LocationRepository
import com.quavedor.parkingphoto.ParkingPhotoFeature
import com.quavedor.session.TokenRepository
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import qr.checkout.QrCheckoutHandler
import qr.checkout.QrCheckoutSetup
import qr.vehicle.QrVehicleHandler
import qr.vehicle.QrVehicleSetup
import space.electra.BuildConfig
import space.electra.R
import javax.inject.Inject

/**
 * The Application. It builds the component graph (core, error tracker, location, distance unit,
 * payments provider, payments, upload, app review, then the app component), injects itself through
 * it and is the dagger-android injector of every activity, fragment, view and service.
 *
 * The backend base URL is the system property app.baseUrl if set, else the string resource
 * backend_base_url.
 */
class App : DaggerApplication(), DistanceUnitComponentProvider, PaymentsProviderBaseComponentProvider,
    ViewModelFactoryProvider, LocationComponentProvider {

    @Inject
    lateinit var userLanguageSynchronizer: AppLanguageSync

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var applicationHook: ApplicationHook

    @Inject
    lateinit var rxJavaErrorHandler: Consumer<Throwable>

    @Inject
    lateinit var notificationTokenSyncController: NotificationTokenSyncController

    @Inject
    lateinit var tokenRepository: TokenRepository

    @Inject
    lateinit var errorTracker: ErrorTracker

    @Inject
    lateinit var mapboxSetup: MapboxSetup

    @Inject
    lateinit var locationRepository: LocationRepository

    @Inject
    lateinit var configurationRepository: ConfigurationRepository

    @Inject
    @JvmField
    var qrVehicleModule: QrVehicleHandler? = null

    @Inject
    @JvmField
    var qrCheckoutModule: QrCheckoutHandler? = null

    /**
     * Follows the running activity from the first activity on; AppModule hands it to the graph.
     */
    val activityProvider = CurrentActivityProvider()

    internal lateinit var coreComponent: CoreComponent

    private lateinit var appComponent: AppComponent

    private lateinit var paymentsProviderComponent: PaymentsProviderComponent

    override lateinit var distanceUnitComponent: DistanceUnitComponent

    override lateinit var locationComponent: LocationComponent

    override val paymentsProvider: PaymentsProviderSpec
        get() = paymentsProviderComponent

    override fun getViewModelFactory(): ViewModelProvider.Factory = appComponent.getViewModelFactory()

    override fun onCreate() {
        registerActivityLifecycleCallbacks(activityProvider)
        // The core component's HTTP clients take TrustKit's socket factory, so TrustKit comes
        // first.
        TrustKit.initializeWithNetworkSecurityConfiguration(this)
        // Builds the graph and injects this application (applicationInjector).
        super.onCreate()
        errorTracker.initialize(this, BuildConfig.BUILD_TYPE, BuildConfig.VERSION_NAME)
        RxJavaPlugins.setErrorHandler(rxJavaErrorHandler)
        applicationHook.onApplicationCreated(this)
        userLanguageSynchronizer.syncLanguage()
        notificationTokenSyncController.startTokenSync()
        qrVehicleModule?.run {
            setup(lazy { analytics }, QrVehicleSetup())
            attach(this@App)
        }
        qrCheckoutModule?.run {
            setup(lazy { analytics }, QrCheckoutSetup())
            attach(this@App)
        }
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        coreComponent = DaggerAppComponent.builder().create(
            this,
            CoreConfig(baseUrl(), getString(R.string.oauth_public_token), getString(R.string.oauth_client_id)),
            AnalyticsSetup({ emptyMap() }, emptyMap()),
            GsonFactories.createTypeAdapterFactories(this),
            SessionEndLauncher(),
            UserAgentProvider(this),
            LastLocationProvider(),
            { listOf(appComponent.getProfileRepository()) }
        )
        val errorTrackerComponent = ErrorTrackerComponent.factory().create()
        locationComponent = LocationComponent.builder().create(coreComponent, errorTrackerComponent)
        distanceUnitComponent = CacheComponentImpl.newBuilder().create(this)
        paymentsProviderComponent = PaymentsProviderComponent.factory().create(coreComponent)
        val paymentsComponent = NetworkComponent.builder().create(paymentsProviderComponent, coreComponent)
        val awsComponent = UploadComponentProvider.createComponent(this, errorTrackerComponent, UploadConfigFactory.create())
        ParkingPhotoFeature.feature().initialize(coreComponent, awsComponent)
        val appReviewEntryPoint = ReviewComponentImpl.builder().createReviewer(this, activityProvider)
        appComponent = AppComponentImpl.factory().create(
            this, coreComponent, distanceUnitComponent, paymentsComponent, paymentsProviderComponent,
            appReviewEntryPoint, errorTrackerComponent, awsComponent, locationComponent
        )
        return appComponent
    }

    private fun baseUrl(): String =
        System.getProperty("app.baseUrl") ?: getString(R.string.backend_base_url)

    /**
     * The location sent in the requests' location header: the last one the location component
     * received.
     */
    private inner class LastLocationProvider : LocationProvider {
        override fun getLocation(): Location? = locationComponent.repository.lastLocation
    }

    /**
     * After a forced sign-out the app starts again from its launcher activity.
     */
    private inner class SessionEndLauncher : SignOutCallback {
        override fun onSignOut() {
            packageManager.getLaunchIntentForPackage(packageName)?.let {
                startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
        }
    }
}
