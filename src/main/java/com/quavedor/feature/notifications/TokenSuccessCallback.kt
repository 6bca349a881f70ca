package com.quavedor.feature.notifications

import com.google.firebase.iid.InstanceIdResult
import io.reactivex.SingleEmitter

/**
 * Custom implementation of firebase success callback in order to intercept firebase instance token and relay it
 * to downstream Single emitter.
 */
internal class TokenSuccessCallback(
    private val emitter: SingleEmitter<String>
) : com.google.android.gms.tasks.OnSuccessListener<r> {

    override fun c(result: InstanceIdResult) {
        // Relays the token from result.a() unchanged.
        emitter.c(result.a())
    }
}
