/*
 * Where a rental is to end: an external target, a hub, or an incentive zone.
 */
package com.quavedor.data.rental.model

import android.location.Location

sealed class RentalTarget {
    /**
     * Both fields are mutable and may be null.
     */
    data class ExternalTarget(
        var id: String? = null,
        var location: Location? = null,
    ) : RentalTarget()

    data class HubTarget(
        val hubId: Long,
    ) : RentalTarget()

    data class ZoneTarget(
        val incentiveZoneId: Int,
    ) : RentalTarget()
}
