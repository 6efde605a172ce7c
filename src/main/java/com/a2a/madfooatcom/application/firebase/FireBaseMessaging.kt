/*
 * Turns each incoming Firebase data message into a system notification and stores refreshed push
 * tokens in the app's shared preferences. onMessageReceived chooses what a tap opens from
 * MyApp.pendingText, builds the notification from the message data, registers the channel on
 * Android O and later, and then posts it under the message's id. Messages whose data map is empty
 * post nothing.
 */
package com.a2a.madfooatcom.application.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavDeepLinkBuilder
import com.a2a.madfooatcom.HomeActivity
import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.SplashActivity
import com.a2a.madfooatcom.application.MyApp
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FireBaseMessaging : FirebaseMessagingService(){
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage.data.isNotEmpty()) {
            var pendingIntent: PendingIntent? = null
            // A non-blank pendingText makes the tap open the notifications list inside
            // HomeActivity's navigation graph, while a null or blank one makes it open
            // SplashActivity instead.
            if (MyApp.pendingText != null && !MyApp.pendingText?.trim().equals("")){
                val intent = NavDeepLinkBuilder(applicationContext).setComponentName(HomeActivity::class.java).setGraph(R.navigation.main_navigation)
                    .setDestination(R.id.notificationsListFragment)
                pendingIntent = intent.createPendingIntent()
            }else {
                val i = Intent(this, SplashActivity::class.java)
                pendingIntent = PendingIntent.getActivity(this, 0, i, 0)
            }
            // Data values are read by key: "id", "title" and "body".
            // A missing "id" throws.
            val builder: NotificationCompat.Builder =
                NotificationCompat.Builder(this, "CHANNEL_ID")
                    .setSmallIcon(R.drawable.ic_madfooatcom) // notification icon
                    .setLargeIcon(
                        BitmapFactory.decodeResource(
                            resources,
                            R.drawable.ic_madfooatcom
                        )
                    )
                    .setContentTitle(remoteMessage.data["title"]) // title for notification
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setAutoCancel(true) // clear notification after click
                    .setStyle(
                        NotificationCompat.BigTextStyle()
                            .bigText(remoteMessage.data["body"])
                    )
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setContentIntent(pendingIntent)
            val notificationManager: NotificationManagerCompat =
                NotificationManagerCompat.from(this)
            // Channels exist only from API 26 on, and the id here must match the "CHANNEL_ID"
            // given to the builder, or the notification has no channel to show on. Creating a
            // channel that already exists leaves it in place, so running this for every message is
            // harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val NOTIFICATION_CHANNEL_ID = "CHANNEL_ID"
                val notificationChannel = NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    "channelName",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(notificationChannel)
            }
            // The "id" value must parse as an Int. Reusing an id replaces the earlier
            // notification.
            notificationManager.notify(
                remoteMessage.data.getValue("id").toInt(),
                builder.build()
            )
        }
    }

    override fun onNewToken(newToken: String) {
        // Saves each new token under the key that MyApp.sharedPreference supplies; apply writes to
        // disk in the background.
        val preference = MyApp.sharedPreference
        preference.preferences.edit().putString(preference.tokenKey, newToken).apply()
    }

    override fun onCreate() {
        super.onCreate()
    }
}
