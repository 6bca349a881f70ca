package analytics.tracking

object TrackerRegistry {

    /**
     * Duplicate factories are kept, and registration order is preserved.
     */
    val trackerTypes: MutableList<TrackerFactory> = mutableListOf()

    fun registerTracker(trackerType: TrackerFactory) {
        trackerTypes.add(trackerType)
    }


    /** The registry itself, for callers that reach it as TrackerRegistry.instance. */
    val instance: TrackerRegistry get() = this
}
