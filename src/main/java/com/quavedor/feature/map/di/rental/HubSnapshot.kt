/*
 * Pairs the stream of hubs keyed by id with the user's proximity stream.
 */
package com.quavedor.feature.map.di.rental

import io.reactivex.Observable

class HubSnapshot(
    val hubsById: Observable<Map<Long, HubWithIncentive>>,

    val hubProximity: Observable<HubProximity>
)
