/*
 * Static accessor that forwards to ErrorTracker's companion and so yields the Sentry tracker.
 */
package com.quavedor.common.error

object ErrorTrackerLocator {
    fun provideErrorTracker(): ErrorTracker {
        return ErrorTracker.errorTracker()
    }
}
