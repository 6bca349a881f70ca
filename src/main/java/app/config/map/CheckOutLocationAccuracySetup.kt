/*
 * Bundles freshness and timeout durations with desired and fallback accuracy values for check-out
 * location.
 */
package app.config.map

import org.threeten.bp.Duration

data class CheckOutLocationAccuracySetup(
    val freshnessThreshold: Duration = Duration.ofSeconds(20),
    val desiredAccuracyTimeout: Duration = Duration.ofSeconds(5),
    val desiredAccuracy: Int = 32,
    val fallbackAccuracy: Int = 50
)
