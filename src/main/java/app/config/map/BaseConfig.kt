/*
 * Holds app-wide settings for maps, feature flags, analytics trackers and check-out as overridable
 * properties with defaults, which a concrete subclass such as DefaultConfig tailors. Subclasses
 * must supply the report-problem tags, the map setup and their own tracker entries, and other
 * properties fall back to the values declared here. collectProviders joins the build-type defaults
 * with createProviders, so the subclass decides any tracker that both of them name.
 */
package app.config.map

import app.core.LanguageProvider
import app.config.FlavorSettings
import qr.checkout.QrCheckoutSetup
import qr.vehicle.QrVehicleSetup
import analytics.tracking.AnalyticsEvent
import analytics.tracking.AnalyticsUser
import analytics.tracking.EventSink
import analytics.tracking.TrackerType
import com.quavedor.common.duration.DurationFormatter
import com.quavedor.common.duration.MinuteLabelFormatter
import com.quavedor.common.duration.MinutesFormatter
import com.quavedor.common.view.VehicleImageView
import org.threeten.bp.Duration
import space.electra.BuildConfig

abstract class BaseConfig {
    open val dataSource: DurationFormatter = MinutesFormatter
    open val fallbackDataSource: DurationFormatter = MinuteLabelFormatter
    open val fallbackTagProvider: SystemTagProvider? = null
    open val menuItemHandler: MenuItemHandler? = null
    open val isLocalizationEnabled: Boolean = true
    open val isEnabled: Boolean = false
    /**
     * Empty unless a subclass overrides it, and each tracker type maps to a factory that turns an
     * event into a sink.
     */
    open val serviceProviders: Map<TrackerType, (AnalyticsEvent) -> EventSink> = mapOf()
    open val isChargingStationsEnabled: Boolean = true
    open val isSearchEnabled: Boolean = true
    open val isLocationTrackingEnabled: Boolean = true
    open val isScanningEnabled = false
    open val isPushEnabled: Boolean = true
    open val isRideHistoryEnabled: Boolean = false
    open val isPromoEnabled: Boolean = false

    open val isIncentiveZoneEnabled: Boolean = false
    open val isTrackingEnabled: Boolean = false
    open val isNightModeEnabled: Boolean = false
    open val isMapboxEnabled: Boolean = false
    open val isRouteOverlayEnabled: Boolean = false
    open val isParkingZonesEnabled: Boolean = false
    open val isReservationsEnabled: Boolean = false
    open val isCachingEnabled: Boolean = false
    open val mapStyle: MapStyle = MapStyle.BundledMapStyle
    /**
     * Null for both zoom settings means no value is configured here.
     */
    open val defaultZoom: Int? = null
    open val zoomLevels: kotlin.ranges.ClosedFloatingPointRange<Float>? = null
    open val incentiveZoneSetup: IncentiveZoneSetup? = null
    /**
     * Wrapped in Lazy so the tag map is only built when it is first read.
     */
    abstract val reportProblemTags: Lazy<Map<String, Int>>

    abstract val mapConfig: MapboxSetup
    open val tagProvider: SystemTagProvider? = null
    open val retryCount: Int = 2
    open val cacheDuration: Duration = Duration.ofDays(7)
    open val locationCache: QrCheckoutSetup? = null
    open val locationProvider: QrVehicleSetup? = null
    open val locationAccuracySetup: CheckOutLocationAccuracySetup? = null
    open val flavorSettings: FlavorSettings? = null
    open val hubInfoLink: HubInfoLink? = null

    init {
        VehicleImageView.ImageStyle.FIT
    }

    // Crash reporting trackers are only registered outside of debug builds.
    private fun defaultProviders(): Map<TrackerType, ((AnalyticsUser) -> Map<String, Any>)?> {
        return mutableMapOf<TrackerType, ((AnalyticsUser) -> Map<String, Any>)?>().apply {
            if (BuildConfig.BUILD_TYPE != "debug") {
                this[TrackerType.SENTRY] = null
                this[TrackerType.BUGFENDER] = null
            }
        }
    }

    /**
     * Subclass hook whose result is merged over the defaults in collectProviders, so it can add
     * trackers or replace default ones.
     */
    abstract fun createProviders(languageProvider: LanguageProvider): Map<TrackerType, ((AnalyticsUser) -> Map<String, Any>)?>

    /**
     * Map plus keeps the right-hand entry on duplicate keys. For example, in a release build the
     * defaults hold SENTRY and BUGFENDER, and a subclass returning FIREBASE yields all three,
     * while a debug build yields only FIREBASE.
     */
    fun collectProviders(languageProvider: LanguageProvider): Map<TrackerType, ((AnalyticsUser) -> Map<String, Any>)?> {
        return defaultProviders() + createProviders(languageProvider)
    }

}
