/*
 * Checks how the app handles push notifications when it runs under Robolectric. The first test
 * follows the device token through the account's pushTokens: it appears after sign-in and is
 * replaced when QuavedorMessagingService.onNewToken delivers a new one. It empties once the token
 * repository is cleared and the session ends, then comes back after the next sign-in. The second
 * test hands the same service a RemoteMessage and reads the notification it posts from the
 * NotificationManager shadow. Registration happens asynchronously, so the checks go through
 * awaitUntil, which keeps running the main looper until the condition holds.
 */
package com.quavedor.feature.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.RemoteMessage
import com.quavedor.application.StartedAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Push notifications as the app runs them: a message is shown, the device's token is registered at sign-in, follows a refresh and is removed after sign-out. */
@RunWith(RobolectricTestRunner::class)
class NotificationTokenSyncTest : StartedAppTest() {
    @Test
    fun theDeviceTokenIsRegisteredForTheSignedInUserFollowsARefreshAndIsDeletedAfterSignOut() {
        // app is set up by StartedAppTest, and coreComponent gives the same repositories the app
        // itself uses.
        val core = app.coreComponent
        val device = FirebaseInstanceId.getInstance().getInstanceId().result
        val account = signIn()

        // Marking the session as logged in is the trigger that makes the app send the device
        // token, so the wait follows it.
        core.userSessionStateRepository.setUserLoggedIn(true)
        awaitUntil { device.getToken() in account.pushTokens }

        // The push service hands the installation a new token through the app's messaging service.
        val refreshed = device.getId() + ":refreshed"
        // The service is built and created as the system would do it, then onNewToken is called
        // directly.
        Robolectric.buildService(QuavedorMessagingService::class.java).create().get().onNewToken(refreshed)
        // Comparing with a one-element set proves the old token was removed as well as the new one
        // added.
        awaitUntil { account.pushTokens == setOf(refreshed) }

        // The stored user token is cleared first and the session is then marked logged out; the
        // wait checks that the backend's token set ends up empty.
        core.tokenRepository.clear()
        core.userSessionStateRepository.setUserLoggedIn(false)
        awaitUntil { account.pushTokens.isEmpty() }

        // Signed in again, the device registers the token it holds now.
        signIn(account)
        core.userSessionStateRepository.setUserLoggedIn(true)
        // The expected token is the refreshed one, not the original from getToken, because that is
        // the token the installation now holds.
        awaitUntil { account.pushTokens == setOf(refreshed) }
    }

    @Test
    fun aPushMessageIsShownAsANotification() {
        val service = Robolectric.buildService(QuavedorMessagingService::class.java).create().get()

        // The bundle is built in the layout RemoteMessage reads a notification payload from; title
        // and body are the values the assertions look for.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1"); putString("gcm.n.title", "Rental ended"); putString("gcm.n.body", "Thanks for riding")
        }))

        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails if the service posted no notification or more than one.
        val shown = shadowOf(manager).allNotifications.single()
        // The notification's channel id must name a channel that exists in the manager, so the
        // service has to create it before posting.
        assertNotNull(manager.getNotificationChannel(shown.channelId))
        assertEquals("Rental ended", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Thanks for riding", shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
    }

    /**
     * Polls for up to five seconds. Each round runs the main looper's pending work and then sleeps
     * 20 ms to give background threads time. When the deadline passes, check throws
     * IllegalStateException("timed out"). The condition is tested before the deadline, so a
     * condition that turns true on the last round still passes.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
