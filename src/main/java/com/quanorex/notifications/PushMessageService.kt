/*
 * Receives push messages, relays each one to NotificationReceiver as a broadcast, and hands
 * refreshed push tokens to the marketing SDK. A marketing push carries its message id, title, text
 * and optional URL in a bundle, plus a notificationToShow type chosen from the URL. Any other push
 * is sent with title and text only and the default type. Both paths use the same extra names, so
 * the receiver reads them from the same keys.
 */
package com.quanorex.notifications

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.quanorex.android.common.common.notification.IberiaNotificationType
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

/**
 * Service to receive push notifications, Salesforce ones included, and forward them to NotificationReceiver
 */
class PushMessageService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        // The token reaches the push message manager only inside requestSdk's callback, that is
        // once the SDK hands over its instance.
        SFMCSdk.requestSdk { sdk ->
            sdk.mp {
                it.pushMessageManager.setPushToken(token)
            }
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val intent = Intent(this, NotificationReceiver::class.java)
        if (PushMessageManager.isMarketingCloudPush(message)) {
            val url = message.data[URL_KEY]
            val title = message.data[TITLE_KEY]
            val msg = message.data[MSG_KEY]
            val notificationsId = message.messageId
            val bundle = Bundle().apply {
                putString("notificationsId",notificationsId)
                putString("title",title)
                putString("msg",msg)
                url?.let { putString("url",it) }
            }

            intent.putExtra("bundleFromSalesforce",bundle)

            // Branch order settles overlapping URLs: one holding both "gestion-de-reservas" and
            // "/flights/" gets HANDLE_BOOKING. After "deeplink", the substrings and their order
            // follow PushNotificationHelper.processPushUrl. A URL with no scheme has no host, so
            // if it matches none of the substrings it becomes EXTERNAL. A missing URL gives -1.
            val notificationToShow = when{
                url?.contains( "deeplink") == true -> IberiaNotificationType.DEEPLINK.id
                url?.contains( "autocheckin-online") == true -> IberiaNotificationType.AUTO_CHECKIN_ONLINE.id
                url?.contains( "gestion-de-reservas" ) == true -> IberiaNotificationType.HANDLE_BOOKING.id
                url?.contains( "/flights/" ) == true -> IberiaNotificationType.FLIGHTS.id
                url?.contains( "bookingDiscount" ) == true -> IberiaNotificationType.BOOKING_DISCOUNT.id
                url != null && Uri.parse(url).host?.endsWith(".airline.example") == true -> IberiaNotificationType.SALESFORCE_GENERAL.id
                url != null -> IberiaNotificationType.EXTERNAL.id
                else -> -1
            }

            intent.putExtra("notificationToShow",notificationToShow)
            sendBroadcast(intent)
        }else{
            sendNotification(message)
        }
    }

    private fun sendNotification(remoteMessage: RemoteMessage) {
        val intent = Intent(this, NotificationReceiver::class.java)
        val title = remoteMessage.data[TITLE_KEY]
        val msg = remoteMessage.data[MSG_KEY]
        val bundle = Bundle().apply {
            putString("title",title)
            putString("msg",msg)
        }
        intent.putExtra("bundleFromSalesforce",bundle)
        intent.putExtra("notificationToShow",IberiaNotificationType.IBERIA_DEFAULT.id)

        sendBroadcast(intent)
    }

    companion object {
        private const val URL_KEY = "_od"
        private const val MSG_KEY = "alert"
        private const val TITLE_KEY = "title"
    }
}
