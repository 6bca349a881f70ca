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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Push notifications as the app runs them: a message is shown, the device's token is registered at sign-in and removed after sign-out. */
@RunWith(RobolectricTestRunner::class)
class NotificationTokenSyncTest : StartedAppTest() {
    @Test
    fun theDeviceTokenIsRegisteredForTheSignedInUserAndDeletedAfterSignOut() {
        val core = app.coreComponent
        val deviceToken = FirebaseInstanceId.getInstance().getInstanceId().result.getToken()
        val account = signIn()

        core.userSessionStateRepository.setUserLoggedIn(true)
        awaitUntil { deviceToken in account.pushTokens }

        core.tokenRepository.clear()
        core.userSessionStateRepository.setUserLoggedIn(false)
        awaitUntil { account.pushTokens.isEmpty() }
    }

    @Test
    fun aPushMessageIsShownAsANotification() {
        val service = Robolectric.buildService(QuavedorMessagingService::class.java).create().get()

        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1"); putString("gcm.n.title", "Rental ended"); putString("gcm.n.body", "Thanks for riding")
        }))

        val shown = shadowOf(service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Rental ended", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Thanks for riding", shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
    }

    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
