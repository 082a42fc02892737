/*
 * Schedules local notifications as delayed one-time WorkManager jobs. The two
 * setNotificationForOnHoldOrder overloads take an order response or an imported order. For an
 * order on hold, each enqueues a OneTimeScheduleWorker job 2 hours before the hold expires, plus a
 * second one 24 hours before when more than a day remains. setLocalTimedNotification enqueues a
 * OneTimeScheduleWorkerGeneral job with a caller-given title and text. Work under the same tag is
 * cancelled before each enqueue, so a repeated call replaces the pending reminder instead of
 * adding another.
 */
package com.quanorex.core.utils

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.quanorex.android.domain.entities.order.ImportOrderModel
import com.quanorex.core.services.orm.responses.RetrieveOrderResponse
import com.quanorex.notifications.OneTimeScheduleWorker
import com.quanorex.notifications.OneTimeScheduleWorkerGeneral
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LocalNotificationsManager @Inject constructor(
        @ApplicationContext private val context: Context
) {

    /**
     * Orders without on-hold information are ignored. remainingTime is used as minutes: with 1500
     * remaining, the 2-hour reminder runs after 1380 minutes and the 24-hour one after 60.
     */
    fun setNotificationForOnHoldOrder(retrieveOrderResponse: RetrieveOrderResponse){
        val onHoldInformation = retrieveOrderResponse.onHoldInformation ?: return
        //60*2
        val remainingMinutes = onHoldInformation.remainingTime
        val expectedMinuteNotification = remainingMinutes-120
        // Tags join the locator with 2h or 24h, so a repeated call for the same locator replaces
        // that order's pending reminder of each kind.
        WorkManager.getInstance(context).cancelAllWorkByTag(retrieveOrderResponse.locator+"2h")
        val builder = Data.Builder()
        // CITY is the arrival city of the last segment in the first slice; an empty slice or
        // segment list makes first() or last() throw, and a null city throws on the !! check.
        builder.putString("CITY", retrieveOrderResponse.order.slices.first().segments.last().arrival.city!!.description)
        builder.putString("HOURS", "2")
        val myWorkRequest = OneTimeWorkRequest.Builder(OneTimeScheduleWorker::class.java)
                .setInitialDelay(expectedMinuteNotification.toLong(), TimeUnit.MINUTES).addTag(retrieveOrderResponse.locator+"2h").setInputData(builder.build()).build()
        WorkManager.getInstance(context).enqueue(myWorkRequest)

        //24*60
        if(remainingMinutes > 1440){
            WorkManager.getInstance(context).cancelAllWorkByTag(retrieveOrderResponse.locator+"24h")
            val expectedMinuteNotification24h = remainingMinutes - 1440
            // The builder is reused, so the 24-hour job keeps the same CITY and only HOURS
            // changes.
            builder.putString("HOURS", "24")
            val myWorkRequest24h = OneTimeWorkRequest.Builder(OneTimeScheduleWorker::class.java)
                    .setInitialDelay(expectedMinuteNotification24h.toLong(), TimeUnit.MINUTES).addTag(retrieveOrderResponse.locator+"24h").setInputData(builder.build()).build()
            WorkManager.getInstance(context).enqueue(myWorkRequest24h)
        }


    }


    /**
     * Same scheduling as the RetrieveOrderResponse overload, applied to an imported order; here
     * the arrival city is read without a !! check.
     */
    fun setNotificationForOnHoldOrder(retrieveOrderResponse: ImportOrderModel){
        val onHoldInformation = retrieveOrderResponse.onHoldInformation ?: return
        //60*2
        val remainingMinutes = onHoldInformation.remainingTime
        val expectedMinuteNotification = remainingMinutes-120

        WorkManager.getInstance(context).cancelAllWorkByTag(retrieveOrderResponse.locator+"2h")
        val builder = Data.Builder()
        builder.putString("CITY", retrieveOrderResponse.order.slices.first().segments.last().arrival.city.description)
        builder.putString("HOURS", "2")
        val myWorkRequest = OneTimeWorkRequest.Builder(OneTimeScheduleWorker::class.java)
                .setInitialDelay(expectedMinuteNotification.toLong(), TimeUnit.MINUTES).addTag(retrieveOrderResponse.locator+"2h").setInputData(builder.build()).build()
        WorkManager.getInstance(context).enqueue(myWorkRequest)

        if(onHoldInformation.remainingTime > 1440){
            WorkManager.getInstance(context).cancelAllWorkByTag(retrieveOrderResponse.locator+"24h")
            val expectedMinuteNotification24h = onHoldInformation.remainingTime - 1440
            builder.putString("HOURS", "24")
            val myWorkRequest24h = OneTimeWorkRequest.Builder(OneTimeScheduleWorker::class.java)
                    .setInitialDelay(expectedMinuteNotification24h.toLong(), TimeUnit.MINUTES).addTag(retrieveOrderResponse.locator+"24h").setInputData(builder.build()).build()
            WorkManager.getInstance(context).enqueue(myWorkRequest24h)
        }
    }

    /**
     * minutesTillLaunch is the delay from now; the tag both labels the job for cancellation and
     * reaches the worker in its input data under TAG.
     */
    fun setLocalTimedNotification(title: String, text: String, tag: String, minutesTillLaunch: Long) {
        WorkManager.getInstance(context).cancelAllWorkByTag(tag)
        val builder = Data.Builder()
        builder.putString("TITLE", title)
        builder.putString("TEXT", text)
        builder.putString("TAG", tag)
        val myWorkRequest = OneTimeWorkRequest.Builder(OneTimeScheduleWorkerGeneral::class.java)
                .setInitialDelay(minutesTillLaunch, TimeUnit.MINUTES).addTag(tag).setInputData(builder.build()).build()
        WorkManager.getInstance(context).enqueue(myWorkRequest)
    }

    companion object {
        const val BUNDLE_KEY = "localNotificationBundle"
        const val INFO_KEY = "tag"
    }
}
