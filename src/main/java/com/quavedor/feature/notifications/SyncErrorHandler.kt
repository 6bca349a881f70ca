package com.quavedor.feature.notifications

import i.b.b
import i.b.f_2
import i.b.g0.k_2

internal object SyncErrorHandler : k_2<Throwable, f_2> {
    override fun apply(it: Throwable): f_2 {
        // Logs the failure with its Throwable and returns b.j() in its place.
        p.a.a.b(it, "Error occurred while syncing firebase token")
        return b.j()
    }
}
