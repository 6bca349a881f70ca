/*
 * Fans app-level analytics calls out to every tracker registered in TrackerRegistry, building one
 * tracker per registered type at construction. Each public method logs a remote debug line and
 * then forwards to the trackers. User attributes pass through a per-type transformer, and events
 * pass through an optional per-type overwrite that picks the sink. The constructor throws unless
 * the transformer map covers exactly the registered types, so the registry must be filled before
 * construction.
 */
package analytics.tracking

import analytics.tracking.AnalyticsEvent.MappedEvent
import analytics.tracking.AnalyticsEvent.StandardEvent
import android.app.Application
import app.core.logging.debugRemote
import app.core.logging.errorRemote
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber

class Analytics(app: Application,
                /**
                 * Transforms a list of values that were provided by the app (see [AnalyticsUser]) into
                 * user attributes that conform to the tracker's expectations.
                 */
                private val userAttributesTransformers: Map<TrackerType, UserAttributesTransformer>,
                private val analyticsEventOverwrites: Map<TrackerType, AnalyticsEventOverwrite>
) {
    /**
     * Built once, so trackers registered after construction are never used. If two registered
     * entries share a type, associate keeps the last.
     */
    private val trackers = TrackerRegistry.instance.trackerTypes.associate { it.type to it.createTracker(app) }
    private val trackerList = trackers.values

    private fun describeEvent(e: AnalyticsEvent) = "${e.name} (${
    when (e) {
        is StandardEvent -> e.data
        is MappedEvent -> e.attributes
    }})"

    init {
        validateTransformers()

        Timber.tag("Analytics").debugRemote("initialized with trackers ${trackerList.map { it.javaClass }}")
    }

    private fun validateTransformers() {
        val configuredTrackerTypes = TrackerRegistry.instance.trackerTypes.map { it.type }.toSet()
        val providedTransformers = userAttributesTransformers.keys

        // Missing types are checked before redundant ones. With registered {A, B} and transformers
        // {A, C}, the error reports B as missing and never mentions C.
        if (configuredTrackerTypes != providedTransformers) {
            val missing = configuredTrackerTypes - providedTransformers

            if (!missing.isEmpty()) {
                Timber.tag("Analytics").errorRemote("init error: missing user transformers $missing")

                throw IllegalArgumentException("Missing transformers for $missing")
            }

            val redundant = providedTransformers - configuredTrackerTypes

            if (redundant.isNotEmpty()) {
                Timber.tag("Analytics").errorRemote("init error: Redundant user transformers $redundant")

                throw IllegalArgumentException("Redundant user transformers were found $redundant")
            }
        }
    }

    fun registerUser(userId: String) {
        Timber.tag("Analytics").debugRemote("Did register with user id ${userId}")

        trackerList.forEach { it.setUserId(userId) }
    }

    fun handleRemoteMessage(remoteMessage: RemoteMessage): Boolean {
        Timber.tag("Analytics").debugRemote("Firebase message received")

        // any stops at the first tracker that returns true, so later trackers do not see a message
        // an earlier one handled.
        return trackerList.any {
            it.handleRemoteMessage(remoteMessage)
        }
    }

    fun setDeviceToken(deviceToken: String) {
        Timber.tag("Analytics").debugRemote("Analytics: setting firebase device token to ${deviceToken}")

        trackerList.forEach { it.registerDeviceToken(deviceToken) }
    }

    fun setPlayStoreId(id: String) {
        Timber.tag("Analytics").debugRemote("Setting Play Store ID to ${id}")

        trackerList.forEach {
            it.setIdentifier(id)
        }
    }

    fun setUserAttributes(analyticsUser: AnalyticsUser) {
        Timber.tag("Analytics").debugRemote("Setting user attributes")

        trackers.forEach {
            // getValue throws on an absent key, and validateTransformers guarantees an entry for
            // each tracker type. A null transformer or null result leaves that tracker's
            // attributes untouched.
            val transformer = userAttributesTransformers.getValue(it.key)
            val userAttributes = transformer?.invoke(analyticsUser)

            if (userAttributes != null) {
                it.value.setUserAttributes(userAttributes)
            }
        }
    }

    fun setUserId(userId: String?) {
        Timber.tag("Analytics").debugRemote("Setting user ID to ${userId}")

        trackerList.forEach {
            // A null ID calls no tracker.
            userId?.let(it::setUserId)
        }
    }

    fun trackEvent(event: AnalyticsEvent) {
        Timber.tag("Analytics").debugRemote("tracking event ${describeEvent(event)}")

        trackers.forEach { entry ->
            val overwriteFn = analyticsEventOverwrites[entry.key]
            val sink = overwriteFn?.invoke(event) ?: EventSink.DefaultEventSink.instance

            sink.track(entry.value, event)
        }
    }

    /**
     * Pairs with null values are dropped, and a repeated key keeps its last value, so (a, 1), (b,
     * null), (a, 2) tracks {a=2}.
     */
    fun trackEventWithData(name: String, vararg data: Pair<String, String?>) = trackEvent(StandardEvent(name, data.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()))

    fun trackAppLaunch(flavorName: String, buildType: String) {
        Timber.tag("Analytics").debugRemote("Tracking app launch")

        trackerList.forEach {
            it.setAppVariant(flavorName, buildType)
        }
    }
}
