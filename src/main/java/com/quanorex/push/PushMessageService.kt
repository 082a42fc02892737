/*
 * Routes incoming Firebase Cloud Messaging pushes by sender. Messages recognized as Marketing
 * Cloud pushes go to that SDK's push message manager. Every other message is turned into a local
 * notification that opens SplashActivity. sendNotification builds the notification, registers its
 * channel on Android 8.0 and later, and posts it.
 */
package com.quanorex.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.quanorex.SplashActivity
import com.quanorex.android.R
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

class PushMessageService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        if (PushMessageManager.isMarketingCloudPush(message)) {
            // A Marketing Cloud message with _mt "1", _sid "SFMC", a title and content-available
            // "1" loses its content-available key before being handed on. Messages missing any of
            // these pass through unchanged.
            if (message.data["_mt"] == "1" && message.data["_sid"] == "SFMC" && message.data["title"] != null && message.data["content-available"] == "1") {
                message.data.remove("content-available")
            }
            // The message is handled inside the SDK request callback, through the mp block's push
            // message manager.
            SFMCSdk.requestSdk { sdk ->
                sdk.mp {
                    it.pushMessageManager.handleMessage(message)
                }
            }
        } else {
            sendNotification(message)
        }
    }

    private fun sendNotification(remoteMessage: RemoteMessage) {
        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent = PendingIntent.getActivity(
            this,
            0 /* Request code */,
            intent,
            PendingIntent.FLAG_ONE_SHOT
        )
        val notificationBuilder = NotificationCompat.Builder(this, "IBERIA_APP")
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
            .setSmallIcon(R.drawable.ic_logo_iberia_white)
            .setContentTitle(remoteMessage.notification?.title)
            .setContentText(remoteMessage.notification?.body)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26. Creating a channel whose id is already
        // registered keeps the existing channel's importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    "IBERIA_APP",
                    "IBERIA_APP",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
        // The id is the hash of the notification payload. A data-only message has no payload, so
        // it uses 0 and replaces the previous data-only notification; its title and text are also
        // null.
        notificationManager.notify(remoteMessage.notification?.hashCode() ?: 0, notificationBuilder.build())
    }
}
