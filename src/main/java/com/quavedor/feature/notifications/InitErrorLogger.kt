package com.quavedor.feature.notifications

internal object InitErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Logs one fixed message whatever the Throwable is.
        p.a.a.a("Error occurred while initialising firebase token")
    }
}
