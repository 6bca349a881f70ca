package com.quavedor.feature.notifications

import i.b.z

/**
 * Errors handler for firebase instance id retrieval. Results in downstream Single emitter error emission.
 */
internal class TokenFailureCallback(
    private val emitter: z<String>
) : com.google.android.gms.tasks.d {
    override fun a(it: Exception) {
        // Passes the exception to the emitter unchanged.
        emitter.a(it)
    }
}
