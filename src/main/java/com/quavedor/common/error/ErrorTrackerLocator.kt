package com.quavedor.common.error

object ErrorTrackerLocator {
    /**
     * Delegates to the companion, so both routes give the same tracker.
     */
    fun errorTracker(): ErrorTracker {
        return ErrorTracker.errorTracker()
    }
}
