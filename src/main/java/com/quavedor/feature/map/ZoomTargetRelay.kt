/*
 * Passes camera requests from callers of pushTarget to subscribers of observeTargets.
 */
package com.quavedor.feature.map

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ZoomTargetRelay {

    /**
     * PublishSubject replays nothing, so subscribers only see targets pushed after they subscribe.
     */
    private val subject: PublishSubject<CameraRequest> = PublishSubject.create<CameraRequest>()
    private val targets: Observable<CameraRequest> = subject

    fun pushTarget(mapTargetUpdate: CameraRequest) {
        subject.onNext(mapTargetUpdate)
    }

    fun observeTargets(): Observable<CameraRequest> {
        return targets
    }
}
