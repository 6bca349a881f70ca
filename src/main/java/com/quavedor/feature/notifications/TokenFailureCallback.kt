package com.quavedor.feature.notifications

import io.reactivex.SingleEmitter

/**
 * Errors handler for firebase instance id retrieval. Results in downstream Single emitter error emission.
 */
internal class TokenFailureCallback(
    private val emitter: SingleEmitter<String>
) : com.google.android.gms.tasks.OnFailureListener {
    override fun onFailure(it: Exception) {
        // Passes the exception to the emitter unchanged.
        emitter.onError(it)
    }
}
