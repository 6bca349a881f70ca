/*
 * Hub-level incentive: a hub id with an optional discount.
 */
package f.c.t0.vehicle.model

import com.quavedor.common.model.Money

data class IncentiveHub(
    val id: Long,
    val discount: Money?,
)
