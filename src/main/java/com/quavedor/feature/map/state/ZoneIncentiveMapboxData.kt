/*
 * Holds the stream of incentive zone feature states for the map.
 */
package com.quavedor.feature.map.state

import io.reactivex.Observable

data class IncentiveZoneData(
    val incentiveZoneFeatures: Observable<IncentiveZoneFeaturesState>,
)
