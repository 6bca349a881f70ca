package com.quavedor.feature.notifications

import com.google.firebase.iid.r
import i.b.z

/**
 * Custom implementation of firebase success callback in order to intercept firebase instance token and relay it
 * to downstream Single emitter.
 */
internal class TokenSuccessCallback(
    private val emitter: z<String>
) : com.google.android.gms.tasks.e_2<r> {

    override fun c(result: r) {
        // Relays the token from result.a() unchanged.
        emitter.c(result.a())
    }
}
