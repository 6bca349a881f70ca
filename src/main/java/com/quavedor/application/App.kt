/*
 * Sets up the process-wide object graph and the app-level services when the process starts.
 * DaggerApplication's onCreate calls applicationInjector(), which builds the components in
 * dependency order, and then injects the lateinit fields from the returned app component. The rest
 * of onCreate uses those fields only after super.onCreate() has returned. Two callbacks given to
 * the core component read locationComponent and appComponent lazily, so the core component can be
 * built before those fields are set. A lifecycle tracker keeps a weak reference to the current
 * activity for getCurrentActivity() and getBaseActivity().
 */
package com.quavedor.application

import analytics.tracking.Analytics
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.location.Location
import app.core.AnalyticsSetup
import app.core.CoreComponent
import app.core.CoreConfig
import app.core.SignOutCallback
import app.di.CacheComponentImpl
import app.di.DistanceUnitComponent
import app.di.DistanceUnitComponentProvider
import app.factory.PaymentsComponent
import app.factory.PaymentsProviderBaseComponentProvider
import app.factory.PaymentsProviderSpec
import app.injection.ActivityProvider
import app.network.LocationProvider
import app.payment.inject.PaymentsProviderComponent
import app.profile.AppLanguageSync
import com.datatheorem.android.trustkit.TrustKit
import com.mapbox.mapboxsdk.Mapbox
import com.quavedor.appreview.ReviewComponentImpl
import androidx.lifecycle.ViewModelProvider
import com.quavedor.common.ViewModelFactoryProvider
import com.quavedor.common.error.ErrorTracker
import com.quavedor.common.error.ErrorTrackerComponent
import com.quavedor.feature.notifications.NotificationTokenSyncController
import com.quavedor.location.LocationComponent2
import com.quavedor.location.LocationComponentProvider
import com.quavedor.parkingphoto.ParkingPhotoFeature
import app.s3upload.AwsUploadComponent
import app.s3upload.UploadComponentProvider
import com.quavedor.session.TokenRepository
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import qr.checkout.QrCheckoutHandler
import qr.checkout.QrCheckoutSetup
import qr.vehicle.QrVehicleHandler
import qr.vehicle.QrVehicleSetup
import java.lang.ref.WeakReference
import space.electra.R

/**
 * The Application the manifest names. It builds the component graph (the network and session
 * core, error tracking, distance unit and the app component over them) and injects itself; its
 * Android injector serves the activities, fragments, views and services.
 */
class App : DaggerApplication(), DistanceUnitComponentProvider, ActivityProvider,
    PaymentsProviderBaseComponentProvider, LocationComponentProvider, ViewModelFactoryProvider {
    /**
     * These fields are filled by member injection inside super.onCreate(). Reading one any earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var userLanguageSynchronizer: AppLanguageSync
    lateinit var analytics: Analytics
    lateinit var applicationHook: ApplicationHook
    lateinit var rxJavaErrorHandler: Consumer<Throwable>
    lateinit var tokenRepository: TokenRepository
    lateinit var errorTracker: ErrorTracker
    lateinit var notificationTokenSyncController: NotificationTokenSyncController
    /**
     * These stay null unless injection supplies them, and onCreate skips the setup of any that are
     * missing.
     */
    var qrVehicleModule: QrVehicleHandler? = null
    var qrCheckoutModule: QrCheckoutHandler? = null

    /**
     * Each component field is assigned in applicationInjector(), after the components it depends
     * on.
     */
    lateinit var coreComponent: CoreComponent
    override lateinit var distanceUnitComponent: DistanceUnitComponent
    override lateinit var paymentsProvider: PaymentsProviderSpec
    lateinit var paymentsComponent: PaymentsComponent
    override lateinit var locationComponent: LocationComponent2
    lateinit var awsUploadComponent: AwsUploadComponent
    lateinit var appComponent: AppComponent
    /**
     * The reference is weak, so it does not keep a finished activity from being collected.
     */
    private var currentActivity: WeakReference<Activity>? = null

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        // The backend base URL is a setting: the system property app.baseUrl, else the resource.
        val baseUrl = System.getProperty("app.baseUrl") ?: getString(R.string.backend_base_url)
        // The map SDK keeps the map services' access token (a placeholder: the stand-ins need none).
        Mapbox.getInstance(this, getString(R.string.mapbox_access_token))
        // The core's HTTP client takes TrustKit's socket factory; TrustKit is set up once a process.
        if (runCatching { TrustKit.getInstance() }.isFailure) {
            // A failed getInstance() is taken to mean TrustKit is not yet set up in this process.
            TrustKit.initializeWithNetworkSecurityConfiguration(this)
        }
        // The two lambdas below read locationComponent and appComponent only when they are called,
        // so they can be passed before those fields are assigned. A call before the assignments
        // further down would throw UninitializedPropertyAccessException.
        coreComponent = CoreComponent.createFactory().create(
            this,
            CoreConfig(baseUrl, getString(R.string.api_public_token), getString(R.string.api_client_id)),
            AnalyticsSetup({ emptyMap() }, emptyMap()),
            GsonFactories.createTypeAdapterFactories(this),
            object : SignOutCallback {
                // The session ended: the launcher screen again, in a new task.
                override fun onSignOut() {
                    // getLaunchIntentForPackage can return null, and in that case sign-out starts
                    // nothing.
                    packageManager.getLaunchIntentForPackage(packageName)?.let {
                        // NEW_TASK is needed to start an activity from the Application context.
                        // CLEAR_TASK drops the screens that were open before sign-out.
                        startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    }
                }
            },
            UserAgentProvider(this),
            object : LocationProvider {
                // This reads the location component's last location on every call, and returns
                // null when none is known.
                override fun getLocation(): Location? = locationComponent.repository.lastLocation
            },
            // The stores a sign-out empties, read at each sign-out.
            { listOf(appComponent.getProfileRepository()) }
        )
        // A single error tracker component is shared by the location, upload and app components.
        val errorTrackerComponent = ErrorTrackerComponent.factory().create()
        locationComponent = LocationComponent2.factory.create(coreComponent, errorTrackerComponent)
        // The one S3 upload component (its network receiver is registered once a process).
        awsUploadComponent = UploadComponentProvider.createComponent(this, errorTrackerComponent, UploadConfigFactory.create())
        // This needs both the core and the upload component, so it must follow their creation.
        ParkingPhotoFeature.feature().initialize(coreComponent, awsUploadComponent)
        distanceUnitComponent = CacheComponentImpl.newBuilder().create(this)
        paymentsProvider = PaymentsProviderComponent.factory().create(coreComponent)
        // The payments component takes the provider built on the line above, so the two lines
        // cannot swap.
        paymentsComponent = PaymentsComponent.factory().create(paymentsProvider, coreComponent)
        val appReviewEntryPoint = ReviewComponentImpl.builder().createReviewer(this, this)
        // The app component is built last because it takes the core, distance unit, reviewer and
        // error tracker components.
        appComponent = AppComponentImpl.factory()
            .create(this, coreComponent, distanceUnitComponent, appReviewEntryPoint, errorTrackerComponent)
        // DaggerApplication injects App's fields from this returned component as soon as this
        // method returns.
        return appComponent
    }

    override fun onCreate() {
        // Injection happens inside this call, so every lateinit field used below must come after
        // it.
        super.onCreate()
        // RxJava errors that reach no subscriber go to the injected handler.
        RxJavaPlugins.setErrorHandler(rxJavaErrorHandler)
        registerActivityLifecycleCallbacks(CurrentActivityTracker())
        userLanguageSynchronizer.syncLanguage()
        notificationTokenSyncController.startTokenSync()
        // The channel that QuavedorMessagingService posts the push messages to.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) getSystemService(NotificationManager::class.java).createNotificationChannel(
            NotificationChannel("general", getString(R.string.notification_channel_general), NotificationManager.IMPORTANCE_DEFAULT))
        // setup receives analytics lazily, so the field is read only when the module first uses
        // it. attach follows setup.
        qrVehicleModule?.run {
            setup(lazy { analytics }, QrVehicleSetup())
            attach(this@App)
        }
        qrCheckoutModule?.run {
            setup(lazy { analytics }, QrCheckoutSetup())
            attach(this@App)
        }
        // The hook runs last, once every service above is started.
        applicationHook.onApplicationCreated(this)
    }

    /**
     * The factory is read from appComponent on each access, which fails if applicationInjector()
     * has not run yet.
     */
    override val viewModelFactory: ViewModelProvider.Factory get() = appComponent.getViewModelFactory()

    /**
     * This returns null when no activity has been tracked, when the tracked one was destroyed, or
     * when it was collected.
     */
    override fun getCurrentActivity(): Activity? = currentActivity?.get()

    /**
     * Throws IllegalStateException with this message when getCurrentActivity() is null.
     */
    override fun getBaseActivity(): Activity = checkNotNull(getCurrentActivity()) { "No activity is shown" }

    /**
     * Keeps the activity last created or resumed, for the screens' dialogs (ActivityProvider).
     */
    private inner class CurrentActivityTracker : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            currentActivity = WeakReference(activity)
        }

        /**
         * Resumes also update the reference, so returning to an earlier activity makes it current
         * again.
         */
        override fun onActivityResumed(activity: Activity) {
            currentActivity = WeakReference(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            // The check compares identity, so destroying a background activity leaves the current
            // reference in place.
            if (currentActivity?.get() === activity) currentActivity = null
        }

        /**
         * The remaining callbacks have nothing to track and stay empty.
         */
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}
