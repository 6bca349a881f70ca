/*
 * Holds one availability flag, false at start; set pushes a new value and observeAvailable hands
 * out the stream of values.
 */
package com.quavedor.feature.map

import app.di.location.AvailabilitySource
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class BooleanStateStore : AvailabilitySource {

    /**
     * BehaviorSubject replays the latest value to each new subscriber.
     */
    private val stateSubject = BehaviorSubject.createDefault(false)
    private val state: Observable<Boolean> = stateSubject

    fun set(value: Boolean) {
        stateSubject.onNext(value)
    }

    override fun observeAvailable(): Observable<Boolean> {
        return state
    }
}
