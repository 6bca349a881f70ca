package com.quavedor.feature.notifications

import com.google.firebase.iid.FirebaseInstanceId
import io.reactivex.SingleOnSubscribe
import io.reactivex.SingleEmitter

/**
 * Custom firebase current token source based on a Single emitter. Retrieves the current firebase instance token
 * and emits it, or the retrieval error, to the given emitter.
 */
internal object FirebaseTokenSource : SingleOnSubscribe<String> {

    override fun subscribe(emitter: SingleEmitter<String>) {
        // Both callbacks share the emitter, so it receives either the token or the retrieval
        // error.
        FirebaseInstanceId.getInstance().getInstanceId()
            .addOnSuccessListener(TokenSuccessCallback(emitter))
            .addOnFailureListener(TokenFailureCallback(emitter))
    }
}
