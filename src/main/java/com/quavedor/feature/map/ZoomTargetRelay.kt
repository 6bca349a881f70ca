package com.quavedor.feature.map

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ZoomTargetRelay {

    /**
     * Subscribers get only targets pushed after they subscribe; nothing is replayed.
     */
    private val subject: PublishSubject<ZoomTarget> = PublishSubject.create<ZoomTarget>()
    private val targets: Observable<ZoomTarget> = subject

    fun pushTarget(mapTargetUpdate: ZoomTarget) {
        subject.onNext(mapTargetUpdate)
    }

    fun observeTargets(): Observable<ZoomTarget> {
        return targets
    }
}
