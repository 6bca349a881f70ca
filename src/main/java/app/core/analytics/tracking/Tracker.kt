/*
 * Defines what each analytics backend implements: identity and attributes, variant, screens,
 * events, push messages and device tokens.
 */
package analytics.tracking

import com.google.firebase.messaging.RemoteMessage

interface Tracker {

    fun setIdentifier(id: String)

    fun setUserId(userId: String)

    fun setUserAttributes(attributes: Map<String, Any>)

    fun setAppVariant(flavorName: String, buildType: String)

    fun logScreen(screenName: String?)

    fun track(event: AnalyticsEvent)

    /**
     * Returns whether this tracker handled the message.
     */
    fun handleRemoteMessage(remoteMessage: RemoteMessage): Boolean

    fun registerDeviceToken(deviceToken: String)
}
