/*
 * Holds a single nearby threshold for incentive zones, defaulting to 250.0.
 */
package app.config.map

data class IncentiveZoneSetup(val nearbyThreshold: Double = 250.0)
