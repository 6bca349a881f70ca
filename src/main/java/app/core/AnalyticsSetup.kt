/*
 * Bundles the analytics configuration that the core graph turns into one Analytics instance:
 * per-tracker user-attribute transformers, built from a LanguageProvider, and per-tracker event
 * overrides.
 */
package app.core

import analytics.tracking.AnalyticsEvent
import analytics.tracking.AnalyticsUser
import analytics.tracking.EventSink
import analytics.tracking.TrackerType

data class AnalyticsSetup(
    val userAttributesAnalyticsTransformerProvider: (LanguageProvider) -> Map<TrackerType, (AnalyticsUser) -> Map<String, Any>>,
    val analyticsEventOverwrite: Map<TrackerType, (AnalyticsEvent) -> EventSink>
)
