/*
 * Defines a WorkManager job that, when run, composes notification text and a trips-screen intent
 * bundle from its input data and broadcasts them to NotificationReceiver. The extras use the same
 * keys onReceive reads, so the receiver can show the notification and hand this bundle to the
 * tapped activity. Success is returned as soon as the broadcast is sent, whatever the receiver
 * does with it.
 */
package com.quanorex.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.android.core.navigation.CommonDestination.BottomBarRoutes
import com.android.core.navigation.putNavigationComposableExtra
import com.quanorex.android.R
import com.quanorex.android.common.common.analytics.Analytics.UTMs
import com.quanorex.android.common.common.utils.LocalizationUtils

class OneTimeScheduleWorker(
    val context: Context, private val workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        // The four required strings are cast to non-null String, so a missing key makes doWork
        // throw instead of returning a Result.
        val city = workerParams.inputData.getString("CITY") as String
        val hours = workerParams.inputData.getString("HOURS") as String
        val surname = workerParams.inputData.getString("surname") as String
        val locator = workerParams.inputData.getString("locator") as String
        val campaign = workerParams.inputData.getString(UTMs.CAMPAIGN_KEY.value)
        val source = workerParams.inputData.getString(UTMs.SOURCE_KEY.value)
        val medium = workerParams.inputData.getString(UTMs.MEDIUM_KEY.value)
        val notificationToShow =
            workerParams.inputData.getInt("notificationToShow", -1)
        val lm = LocalizationUtils(context)

        val intent = Intent(context, NotificationReceiver::class.java)

        val notificationToShowBundle = Bundle().apply {
            // Placeholders in the localized strings are replaced literally: a city of Madrid turns
            // {{city_destination}} into Madrid.
            putString("title", lm.get(R.string.title_onhold_confirm_push).replace("{{city_destination}}",city))
            putString("msg", lm.get(R.string.label_onhold_confirm_push_short).replace("{{hours}}",hours))
        }

        // When the type maps to a helper branch that honours an intent bundle, these extras
        // replace that branch's defaults.
        val intentBundle = Bundle().apply {
            putNavigationComposableExtra(
                BottomBarRoutes.MyTripsRoute
            )
            putString("flow", "MMB")
            putString("surname", surname)
            putString("locator", locator)
            putBoolean("launch", true)
            campaign?.let { putString(UTMs.CAMPAIGN_KEY.value, it) }
            source?.let { putString(UTMs.SOURCE_KEY.value, it) }
            medium?.let { putString(UTMs.MEDIUM_KEY.value, it) }
        }

        intent.apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("notificationToShowBundle", notificationToShowBundle)
            putExtra("notificationToShow", notificationToShow)
            putExtra("notificationIntentBundle", intentBundle)
        }

        context.sendBroadcast(intent)
        return Result.success()
    }
}
