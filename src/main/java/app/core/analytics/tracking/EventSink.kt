/*
 * Sends an event to a tracker. The default sink passes it through unchanged.
 */
package analytics.tracking

sealed class EventSink {
    object DefaultEventSink : EventSink() {
        val instance: DefaultEventSink get() = this

        override fun track(tracker: Tracker, defaultEvent: AnalyticsEvent) {
            tracker.track(defaultEvent)
        }
    }

    abstract fun track(tracker: Tracker, defaultEvent: AnalyticsEvent)
}
