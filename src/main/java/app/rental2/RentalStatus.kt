/*
 * Holds a started rental together with mutable per-action usage counts kept outside the data class
 * properties.
 */
package app.rental2

import f.c.t0.vehicle.model.SimpleVehicle
import com.quavedor.data.rental.model.ActivityStatus
import org.threeten.bp.Duration

data class RentalStatus(
    val id: String,
    val systemId: String,
    @Transient val systemMillis: Long = System.currentTimeMillis(),
    val duration: Duration,
    val state: ActivityStatus,
    val startedAt: org.threeten.bp.ZonedDateTime,
    val vehicle: SimpleVehicle,
) {

    /**
     * This is not a constructor property, so equals, hashCode and copy() ignore it, and a copy
     * starts with every count at zero.
     */
    private var usageCounts: MutableMap<RentalActionType, Int> = initialCounts()

    private fun initialCounts() = RentalActionType.values().associateWith { 0 }.toMutableMap()
    /** Takes over the usage counts of [from]. */
    fun copyCountsFrom(from: RentalStatus) {
        // The map itself is shared, so later increments on either instance show in both.
        usageCounts = from.usageCounts
    }

    fun incrementCount(type: RentalActionType) {
        usageCounts[type] = usageCounts.getValue(type) + 1
    }

    fun hasReachedCount(type: RentalActionType, count: Int): Boolean {
        return this.usageCounts.getValue(type) >= count
    }

    fun resetCounts() {
        usageCounts = initialCounts()
    }
}
