/*
 * Declares how messages are reported at info or warning level, each with an optional throwable and
 * key/value extras; the companion always returns the Sentry-backed singleton.
 */
package com.quavedor.common.error

import android.app.Application

/**
 * Responsible with error tracking
 */
interface ErrorTracker {
    companion object ErrorTrackerCompanion {
        fun errorTracker(): ErrorTracker {
            return SentryErrorTracker
        }
    }

    fun info(message: String, e: Throwable? = null, vararg extras: Pair<String, Any?>)

    fun warning(message: String, e: Throwable? = null, vararg extras: Pair<String, Any?>)

    fun initialize(app: Application, buildType: String, releaseName: String)

}
