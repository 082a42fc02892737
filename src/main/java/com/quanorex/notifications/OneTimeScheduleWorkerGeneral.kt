/*
 * Turns its WorkManager input data into one broadcast for NotificationReceiver. Title and text go
 * into a nested bundle, and notificationToShow is passed through, or -1 when it is absent. The tag
 * sits two bundles deep under LocalNotificationsManager's keys. The job returns success once the
 * broadcast is sent.
 */
package com.quanorex.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.work.Worker
import androidx.work.WorkerParameters

class OneTimeScheduleWorkerGeneral(val context: Context, private val workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        // getString returns null for a missing key, so each of these casts then throws and the job
        // stops before the broadcast is sent.
        val title = workerParams.inputData.getString("TITLE") as String
        val text = workerParams.inputData.getString("TEXT") as String
        val tag = workerParams.inputData.getString("TAG") as String
        val notificationToShow = workerParams.inputData.getInt("notificationToShow",-1)
        val intent = Intent(context, NotificationReceiver::class.java)
        val bundle = Bundle().apply {
            putString("title", title)
            putString("msg", text)
        }
        // MainActivity reads the tag from this bundle when the notification is tapped.
        val notificationIntent = Bundle().apply {
            putBundle(
                LocalNotificationsManager.BUNDLE_KEY,
                Bundle().apply { putString(LocalNotificationsManager.INFO_KEY, tag) }
            )
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("notificationToShowBundle", bundle)
        intent.putExtra("notificationToShow", notificationToShow)
        intent.putExtra( "notificationIntentBundle",notificationIntent)

        context.sendBroadcast(intent)
        return Result.success()
    }

}
