package com.quavedor.feature.notifications

import com.google.firebase.iid.InstanceIdResult
import io.reactivex.SingleEmitter

/**
 * Custom implementation of firebase success callback in order to intercept firebase instance token and relay it
 * to downstream Single emitter.
 */
internal class TokenSuccessCallback(
    private val emitter: SingleEmitter<String>
) : com.google.android.gms.tasks.OnSuccessListener<InstanceIdResult> {

    override fun onSuccess(result: InstanceIdResult) {
        // Relays the token from result.a() unchanged.
        emitter.onSuccess(result.getToken())
    }
}
