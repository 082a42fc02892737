package com.quanorex.notifications

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.notification.IberiaNotificationManager
import com.quanorex.android.common.common.notification.IberiaNotificationType
import com.quanorex.android.domain.common.Features
import com.quanorex.android.domain.common.entities.notification.LocalNotificationModel
import com.quanorex.android.domain.common.entities.notification.OnHoldNotificationModel
import com.quanorex.android.domain.common.isFeatureActivated
import com.quanorex.android.domain.common.useCases.notification.HasNotificationsUnreadUseCase
import com.quanorex.android.domain.core.dataOrNull
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
internal class LocalNotificationsManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val hasNotificationsUnreadUseCase: HasNotificationsUnreadUseCase
) : IberiaNotificationManager {

    /**
     * A failed or empty result counts as no unread notifications.
     */
    override suspend fun areTherePendingNotifications(): Boolean =
        hasNotificationsUnreadUseCase.execute(Unit).dataOrNull ?: false

    override fun areTherePendingNotificationsForJava(callback: (Boolean) -> Unit) {
        // The callback runs on the main thread once the lookup ends, and gets false when no data
        // comes back.
        GlobalScope.launch {
            val result = hasNotificationsUnreadUseCase.execute(Unit).dataOrNull ?: false
            withContext(Dispatchers.Main) {
                callback(result)
            }
        }
    }

    override fun setLocalTimedNotification(model: LocalNotificationModel) {

        // The test flag swaps the delay to 15 and the unit to seconds. Both checks must read the
        // flag the same way, or 15 minutes or N seconds would be scheduled.
        val timeWithSeconds =
            if (isFeatureActivated(Features.TEST_IMMEDIATE_PUSH_NOTIFICATION))
                15L
            else
                model.minutesTillLaunch

        // Cancelling any work with this tag first means scheduling again replaces the earlier
        // reminder instead of adding a second one.
        WorkManager.getInstance(context).cancelAllWorkByTag(model.tag)
        val builder = Data.Builder().apply {
            putString("TITLE", model.title)
            putString("TEXT", model.message)
            putString(
                "TAG",
                model.tag
            )
            putInt("notificationToShow", model.notificationToShow)
        }

        val timingReminderReminder =
            OneTimeWorkRequestBuilder<OneTimeScheduleWorkerGeneral>().setInitialDelay(
                timeWithSeconds,
                if (isFeatureActivated(Features.TEST_IMMEDIATE_PUSH_NOTIFICATION))
                    TimeUnit.SECONDS
                else
                    TimeUnit.MINUTES
            ).also {
                it.addTag(model.tag)
            }

        timingReminderReminder.setInputData(builder.build())

        WorkManager.getInstance(context).enqueue(timingReminderReminder.build())
    }

    override fun setNotificationForOnHoldOrder(onHoldNotificationModel: OnHoldNotificationModel) {
        val locator = onHoldNotificationModel.locator
        val surname = onHoldNotificationModel.surname
        val localNotifications = mutableListOf<NotificationOnHold>()
        // remainingTime is in minutes. Reminders fire 2h and, when there is room, 24h before it
        // ends. For example, 1500 schedules delays of 60 (24h) and 1380 (2h); 300 schedules only
        // 180 (2h).
        when {
            // No reminder is scheduled when 120 minutes or less remain
            onHoldNotificationModel.remainingTime in Int.MIN_VALUE..120 -> {

            }
            // This range fires a single reminder 2h before the end, under the 24h campaign.
            onHoldNotificationModel.remainingTime in 121..1440 -> {
                localNotifications.add(
                    NotificationOnHold(
                        time = onHoldNotificationModel.remainingTime - 120,
                        hours = "2",
                        campaign = CAMPAIGN_24
                    )
                )
            }
            // Both reminders fire here. The 24h one is only added when its delay would be at least
            // 1 minute.
            onHoldNotificationModel.remainingTime >= 1441 -> {
                // Add notification 24hours:
                localNotifications.add(
                    NotificationOnHold(
                        time = onHoldNotificationModel.remainingTime - 1440,
                        hours = "24",
                        campaign = CAMPAIGN_72_1
                    )
                )

                // Add notification 2 hours:
                localNotifications.add(
                    NotificationOnHold(
                        time = onHoldNotificationModel.remainingTime - 120,
                        hours = "2",
                        campaign = CAMPAIGN_72_2
                    )
                )
            }
        }
        localNotifications.forEach {
            // The tag holds the locator plus the lead hours, so "X24h" and "X2h" for the same
            // order replace only their own earlier request.
            val tag = "$locator${it.hours}h"
            val timeWithSeconds =
                if (isFeatureActivated(Features.TEST_IMMEDIATE_PUSH_NOTIFICATION))
                    15L
                else
                    it.time.toLong()

            WorkManager.getInstance(context).cancelAllWorkByTag(tag)
            val builder = Data.Builder().apply {
                putString("CITY", onHoldNotificationModel.destinationCity)
                putString("HOURS", it.hours)
                putString("locator", locator)
                putString("surname", surname)
                putString(
                    Analytics.UTMs.CAMPAIGN_KEY.value,
                    it.campaign
                )
                putString(
                    Analytics.UTMs.SOURCE_KEY.value,
                    Analytics.UTMs.SOURCE_VALUE.value
                )
                putString(
                    Analytics.UTMs.MEDIUM_KEY.value,
                    it.medium
                )
                putInt("notificationToShow", IberiaNotificationType.ON_HOLD.id)
            }

            val timingReminderReminder =
                OneTimeWorkRequestBuilder<OneTimeScheduleWorker>().setInitialDelay(
                    timeWithSeconds,
                    if (isFeatureActivated(Features.TEST_IMMEDIATE_PUSH_NOTIFICATION))
                        TimeUnit.SECONDS
                    else
                        TimeUnit.MINUTES
                )
                    .also {
                        it.addTag(tag)
                    }

            timingReminderReminder.setInputData(builder.build())

            WorkManager.getInstance(context).enqueue(timingReminderReminder.build())
        }
    }

    /**
     * time is the delay in minutes from now until the reminder is shown.
     */
    data class NotificationOnHold(
        val time: Int,
        val hours: String,
        val campaign: String,
        val medium: String = "push_local"
    )

    companion object {
        const val BUNDLE_KEY = "localNotificationBundle"
        const val INFO_KEY = "tag"
        const val CAMPAIGN_24 = "push_onhold24h"
        const val CAMPAIGN_72_1 = "push_onhold72h_1"
        const val CAMPAIGN_72_2 = "push_onhold72h_2"
    }
}
