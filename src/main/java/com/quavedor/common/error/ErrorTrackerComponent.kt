/*
 * Exposes an ErrorTracker as a component whose factory() simply delegates to
 * ErrorComponentFactoryImpl.builder().
 */
package com.quavedor.common.error

interface ErrorTrackerComponent {
    companion object ErrorTrackerComponentCompanion {
        fun factory(): ErrorTrackerComponentFactory {
            return ErrorComponentFactoryImpl.builder()
        }
    }

    interface ErrorTrackerComponentFactory {
        fun create(): ErrorTrackerComponent
    }

    fun errorTracker(): ErrorTracker

}
