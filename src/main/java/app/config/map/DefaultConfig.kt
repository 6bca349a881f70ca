/*
 * Supplies the app's concrete configuration as a singleton that turns on map, scanning,
 * reservation and promo features and turns search off. It also fills in the map setup, report tags
 * and tracker list that BaseConfig leaves abstract.
 */
package app.config.map

import app.core.LanguageProvider
import analytics.tracking.AnalyticsUser
import analytics.tracking.TrackerType
import com.quavedor.common.view.VehicleImageView
import space.electra.R

object DefaultConfig : BaseConfig() {
    /**
     * Returns the object itself, so callers reach the same singleton either way.
     */
    val instance: DefaultConfig get() = this

    override val isChargingStationsEnabled: Boolean = true
    override val isSearchEnabled: Boolean = false
    override val isMapboxEnabled: Boolean = true
    override val isScanningEnabled: Boolean = true
    override val isReservationsEnabled = true
    override val isPromoEnabled = true

    val isRoutingEnabled: Boolean = true
    val loggingEnabled: Boolean = true
    override val mapConfig = MapboxSetup(darkStyleUrl = "")
    override val locationAccuracySetup = CheckOutLocationAccuracySetup()
    override val incentiveZoneSetup = IncentiveZoneSetup()
    /**
     * Every systemId gets the same one-item tag list.
     */
    override val fallbackTagProvider: SystemTagProvider = object : SystemTagProvider {
        override fun tagsFor(systemId: String) = listOf("onboarding")
    }
    /**
     * Keys are the tag identifiers and values are string resource IDs for their labels, and the
     * map is built on first access.
     */
    override val reportProblemTags: Lazy<Map<String, Int>> = lazy {
        mapOf(
            "damage" to R.string.report_problem_tag__damage,
            "mechanical_issue" to R.string.report_problem_tag__mechanical_issue,
            "vehicle_location" to R.string.report_problem_tag__vehicle_location,
            "helmet_case" to R.string.report_problem_tag__helmet_case,
            "helmet_missing" to R.string.report_problem_tag__helmet_missing,
            "other" to R.string.report_problem_tag__other
        )
    }
    val vehicleImageAnchor: VehicleImageView.ImageStyle = VehicleImageView.ImageStyle.ANCHORED_TRAILING

    // Null: "how it works" opens the in-app user guide instead of a web page.
    val HOW_IT_WORKS_OPTIONAL_URL_RESOURCE: Int? = null

    /**
     * Ignores languageProvider and adds FIREBASE with a null mapper on top of the debug-dependent
     * defaults.
     */
    override fun createProviders(languageProvider: LanguageProvider): Map<TrackerType, ((AnalyticsUser) -> Map<String, Any>)?> {
        return mapOf(
            TrackerType.FIREBASE to null
        )
    }

    /**
     * Ignores all three arguments and returns the same type string.
     */
    fun vehicleTypeFor(url: String?, width: Int, systemId: String): String {
        return "cy-motorcycle"
    }
}
