/*
 * States of the zone feature stream; only Loaded carries features, while Loading and Idle carry
 * none.
 */
package com.quavedor.feature.map.state

sealed class IncentiveZoneFeaturesState {

    object Loading : IncentiveZoneFeaturesState()

    object Idle : IncentiveZoneFeaturesState()

    data class Loaded(val features: IncentiveZoneFeatures) : IncentiveZoneFeaturesState()

}
