/*
 * Implements every Tracker call as a no-op, so callers can hold a tracker when no backend is set
 * up.
 */
package analytics.tracking

import com.google.firebase.messaging.RemoteMessage

object NoOpTracker : Tracker {
    override fun setIdentifier(id: String) = Unit

    override fun setUserId(userId: String) = Unit

    override fun setUserAttributes(attributes: Map<String, Any>) = Unit

    override fun setAppVariant(flavorName: String, buildType: String) = Unit

    override fun logScreen(screenName: String?) = Unit

    override fun track(
        event: AnalyticsEvent
    ) = Unit

    /**
     * Always returns false, reporting the remote message as not handled.
     */
    override fun handleRemoteMessage(
        remoteMessage: RemoteMessage
    ) = false

    override fun registerDeviceToken(deviceToken: String) = Unit
}
