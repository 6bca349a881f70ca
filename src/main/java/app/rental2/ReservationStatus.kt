/*
 * A reservation whose remaining time counts down from its creation time.
 */
package app.rental2

import f.c.t0.vehicle.model.SimpleVehicle
import org.threeten.bp.Duration

data class ReservationStatus(
    val id: String,
    val systemId: String,
    @Transient val systemMillis: Long = System.currentTimeMillis(),
    val expiresIn: Duration,
    val vehicle: SimpleVehicle
) {
    /**
     * Recomputed on each read: with expiresIn at 10 minutes and 90 seconds elapsed since
     * systemMillis, it gives 8m30s.
     */
    val remainingTime: Duration
    get() = expiresIn.minusMillis(System.currentTimeMillis() - systemMillis)

}
