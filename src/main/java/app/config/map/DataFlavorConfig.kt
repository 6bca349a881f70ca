package app.config.map

import app.config.FlavorConfig
import app.config.FlavorSettings
import app.vehicle.filter.NoOpVehicleModelFilter
import org.threeten.bp.Duration

val BaseConfig.dataFlavorConfig: FlavorConfig get() {
    return object : FlavorConfig {
        override val isEnabled: Boolean
            get() = NoOpVehicleModelFilter.isEnabled
        override val timeZone: Duration
            get() = cacheDuration
        override val region: String
            get() = mapConfig.fallbackStyleUrl
        override val settings: FlavorSettings?
            get() = flavorSettings
    }
}
