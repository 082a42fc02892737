/*
 * Builds and posts a system notification from a broadcast's extras, then stores the same
 * notification through a use case. onReceive reads a type id, a url, two optional nested model
 * bundles and an optional intent bundle. NotificationReceiverHelper turns these into a
 * NotificationToShowModel and a tap Intent. Only when context, intent and model are all non-null
 * is the notification posted synchronously and then saved on a coroutine that goAsync keeps alive.
 * The type id serves as both the PendingIntent request code and the notification id.
 */
package com.quanorex.notifications

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.compose.ui.graphics.toArgb
import androidx.core.app.NotificationCompat
import com.quanorex.android.common.common.notification.IberiaNotificationType
import com.quanorex.android.common.common.notification.NotificationToShowModel
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.data.repository.notification.NotificationMapper.toModel
import com.quanorex.android.domain.common.entities.notification.IberiaNotificationModel
import com.quanorex.android.domain.common.useCases.notification.UpsertNotificationUseCase
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint(android.content.BroadcastReceiver::class)
class NotificationReceiver : Hilt_NotificationReceiver() {

    @Inject
    lateinit var upsertNotificationUseCase: UpsertNotificationUseCase

    override fun onReceive(context: Context?, intent: Intent?) {
        // The Hilt base class injects fields in its onReceive, so this call must run before
        // upsertNotificationUseCase is read.
        super.onReceive(context, intent)
        var notificationToShowModel: NotificationToShowModel? = null
        var intentForNotification: Intent? = null
        intent?.extras?.let { bundle ->
            val type =
                bundle.getInt("notificationToShow")
                    .let { id -> IberiaNotificationType.getFromId(id) }
            var url: String? = bundle.getString("url")
            val notificationToShowModelBundle =
                bundle.getBundle("notificationToShowBundle")
            val intentBundle = bundle.getBundle("notificationIntentBundle")
            val notificationToShowModelBundleFromSalesforce =
                bundle.getBundle("bundleFromSalesforce")
            notificationToShowModel = NotificationToShowModel(type = type)
            // This nested bundle is applied first: its url replaces the top-level one, and its
            // notificationsId, when present, becomes the model id.
            notificationToShowModelBundleFromSalesforce?.let {
                it.getString("url")?.let { urlFromSalesforce -> url = urlFromSalesforce }
                val notificationId = it.getString("notificationsId") ?: notificationToShowModel?.id
                ?: UUID.randomUUID().toString()
                notificationToShowModel = NotificationReceiverHelper.getNotificationToShow(
                    notificationToShowModel,
                    "SalesforceSound",
                    notificationId,
                    it
                )
            }
            // Applied second, so when both nested bundles arrive this one overwrites title, msg
            // and channel but reuses the id already set above.
            notificationToShowModelBundle?.let {
                val notificationId = notificationToShowModel?.id ?: UUID.randomUUID().toString()
                notificationToShowModel = NotificationReceiverHelper.getNotificationToShow(
                    notificationToShowModel,
                    "IBERIA_APP_SOUND",
                    notificationId,
                    it
                )
            }
            intentForNotification =
                NotificationReceiverHelper.getIntentForNotification(
                    context,
                    type,
                    url,
                    intentBundle
                )
        }
        // Any null here means nothing is shown or saved: no extras, a type the helper maps to a
        // null intent, or a missing context.
        listOf(context, intentForNotification, notificationToShowModel).all { it != null }.let {
            if (it) {
                // filterNotNull keeps list order, so once all three are non-null, indices 0, 1 and
                // 2 are the context, intent and model.
                val params = listOf(context, intentForNotification, notificationToShowModel).filterNotNull()
                showNotification(params[0] as Context,params[1] as Intent,params[2] as NotificationToShowModel)

                // The notification is already posted; the upsert suspends on GlobalScope while
                // goAsync keeps the broadcast pending until it completes.
                goAsync {
                    saveNotificationInDatabase((params[2] as NotificationToShowModel).toModel())
                }
            }
        }
    }

    private fun showNotification(
        context: Context,
        intentToOpen: Intent,
        notificationToShowModel: NotificationToShowModel
    ) {
        // Request code and notify id are both type.id, so a second notification of the same type
        // replaces the first, and FLAG_UPDATE_CURRENT swaps in the new intent's extras.
        val pendingIntent = PendingIntent.getActivity(
            context,
            notificationToShowModel.type.id,
            intentToOpen,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val builder =
            NotificationCompat.Builder(context, notificationToShowModel.channel).apply {
                setSmallIcon(notificationToShowModel.smallIcon)
                setColor(ibColorPrimaryRed500.toArgb())
                setColorized(true)
                setContentTitle(notificationToShowModel.title)
                setContentText(notificationToShowModel.msg)
                setPriority(notificationToShowModel.priority)
                // BigTextStyle repeats msg so the full text shows when expanded, while
                // setContentText supplies the collapsed form.
                setStyle(NotificationCompat.BigTextStyle().bigText(notificationToShowModel.msg))
                setAutoCancel(notificationToShowModel.autoCancel)
                setContentIntent(pendingIntent)
            }

        notificationManager.notify(notificationToShowModel.type.id, builder.build())
    }

    private suspend fun saveNotificationInDatabase(notification: IberiaNotificationModel) {
        upsertNotificationUseCase.execute(UpsertNotificationUseCase.Input(notification))
    }

}
