/*
 * Implements ErrorTracker on top of Sentry. Both info and warning funnel into capture, which
 * builds one SentryEvent carrying the level, message, throwable and extras and sends it.
 * initialize configures the SDK for the Application, setting the environment and release.
 */
package com.quavedor.common.error

import android.app.Application
import io.sentry.android.core.SentryAndroid
import io.sentry.core.Sentry
import io.sentry.core.SentryEvent
import io.sentry.core.SentryLevel
import io.sentry.core.protocol.Message
import io.sentry.core.protocol.SentryId

internal object SentryErrorTracker : ErrorTracker {
    private fun capture(level: SentryLevel, message: String, error: Throwable?, map: Map<String, Any?>): SentryId {
        val event = SentryEvent(error)
        event.level = level
        event.message = Message().apply { this.message = message }
        map.forEach { (key, value) -> event.setExtra(key, value) }
        return Sentry.captureEvent(event)
    }

    override fun info(message: String, e: Throwable?, vararg extras: Pair<String, Any?>) {
        // extras.toMap() keeps the last value when a key repeats, so ("id", 1), ("id", 2) sends id
        // = 2.
        capture(SentryLevel.INFO, message, e, extras.toMap())
    }

    override fun initialize(app: Application, buildType: String, releaseName: String) {
        SentryAndroid.init(app) { options ->
            options.dsn = "https://SENTRY_PUBLIC_KEY@sentry.io/SENTRY_PROJECT_ID"
            options.environment = buildType
            options.release = releaseName
        }
    }

    override fun warning(message: String, e: Throwable?, vararg extras: Pair<String, Any?>) {
        capture(SentryLevel.WARNING, message, e, extras.toMap())
    }
}
