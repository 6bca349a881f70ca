package analytics.tracking

/** Turns the app's user values into the attributes one tracker expects. */
typealias UserAttributesTransformer = (AnalyticsUser) -> Map<String, Any>

/** Chooses where one tracker sends an event. */
typealias AnalyticsEventOverwrite = (AnalyticsEvent) -> EventSink
