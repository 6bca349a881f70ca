/*
 * Pairs a tracker type with building its tracker from the application.
 */
package analytics.tracking

import android.app.Application

interface TrackerFactory {
    val type: TrackerType
    fun createTracker(application: Application): Tracker
}
