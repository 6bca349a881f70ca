/*
 * Receives Firebase messages and new tokens. Each message goes first to analytics, and the service
 * shows a notification only when handleRemoteMessage returns false and the message carries a
 * notification part. Each new token goes to analytics and into NotificationTokenSyncController,
 * which syncs it with the server.
 */
package com.quavedor.feature.notifications

import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import analytics.tracking.Analytics
import com.quavedor.common.getColorCompat
import com.quavedor.feature.main.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import javax.inject.Inject
import space.electra.R

/** Class responsible for creating and displaying push notifications from messages sent via a Firebase service. */
class QuavedorMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var notificationTokenSyncController: NotificationTokenSyncController

    /**
     * A null title falls back to the app name. All notifications share NOTIFICATION_ID, so a new
     * one replaces the one shown, and tapping it opens MainActivity.
     */
    private fun showNotification(title: String?, text: String?) {
        val notificationTitle = title ?: getString(R.string.app_name)
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.notification_icon)
            .setContentTitle(notificationTitle)
            .setContentText(text)
            .setColor(getColorCompat(R.color.notification_icon_color))
            .setAutoCancel(true)
            .setContentIntent(
                PendingIntent.getActivity(
                    this,
                    NOTIFICATION_ID,
                    MainActivity.createLaunchIntent(this),
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            ).build()
        NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, builder)
    }

    override fun onCreate() {
        // Injection runs before super.onCreate, so analytics and the controller are set before any
        // message or token callback uses them.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        if (!analytics.handleRemoteMessage(remoteMessage)) {
            // A message without a notification part shows nothing.
            remoteMessage.notification?.let {
                showNotification(it.title, it.body)
            }
        }
    }

    override fun onNewToken(token: String) {
        val message = "Firebase new token: $token"
        analytics.setDeviceToken(token)
        // Emitted as Token.Change, which enables sending in the controller's reducer.
        notificationTokenSyncController.emitTokenChange(token)
    }

    private companion object {
        private const val NOTIFICATION_ID = -1
        private const val CHANNEL_ID = "general"
    }
}
