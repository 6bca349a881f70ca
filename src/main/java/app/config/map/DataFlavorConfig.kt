package app.config.map

import app.config.FlavorConfig
import app.config.FlavorSettings
import app.vehicle.filter.NoOpVehicleModelFilter
import com.mapbox.mapboxsdk.Mapbox
import org.threeten.bp.Duration

val BaseConfig.dataFlavorConfig: FlavorConfig get() {
    return object : FlavorConfig {
        override val isEnabled: Boolean
            get() = NoOpVehicleModelFilter.isEnabled
        override val timeZone: Duration
            get() = cacheDuration
        // The map services' access token (the map SDK's, set at the start), which the walking directions carry.
        override val region: String
            get() = Mapbox.getAccessToken().orEmpty()
        override val settings: FlavorSettings?
            get() = flavorSettings
    }
}
