/*
 * Checks how App formats distances. With no unit passed, the distance-unit repository's setting
 * picks the unit, and an explicit DistanceUnits overrides it. The expected strings fix the
 * rounding: 2000 m is about 1.24 miles and reads "1.2 miles", while 50 m reads "160 ft" and 3 m
 * reads "9 ft".
 */
package app.di

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class DistanceStringsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theUnitChosenInTheSettingsDecidesHowDistancesRead() {
        // This is the app-wide repository that the two-argument getDistanceString reads.
        val repository = app.distanceUnitComponent().repository

        repository.distanceUnit = DistanceUnitOption.IMPERIAL
        assertEquals("1.2 miles", app.getDistanceString(2000, Locale.US))
        repository.distanceUnit = DistanceUnitOption.METRIC
        assertEquals("2 km", app.getDistanceString(2000, Locale.US))
    }

    @Test
    fun shortDistancesReadInWholeFeetOrMetres() {
        assertEquals("50 m", app.getDistanceString(50, Locale.US, DistanceUnits.METRIC))
        assertEquals("160 ft", app.getDistanceString(50, Locale.US, DistanceUnits.IMPERIAL))
        assertEquals("9 ft", app.getDistanceString(3, Locale.US, DistanceUnits.IMPERIAL))
    }
}
