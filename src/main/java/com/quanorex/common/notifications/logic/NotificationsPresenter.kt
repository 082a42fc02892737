/*
 * Builds the inbox screen by merging cached notifications with unread inbox messages from the
 * Marketing Cloud SDK, sorts them newest first and renders them as view models. The notifications
 * list is the state that every method shares: afterAttach fills it, updateView maps it,
 * onNotificationRemoved shrinks it, and onBackPressed marks it read and writes it back under the
 * same cache key that afterAttach reads.
 */
package com.quanorex.common.notifications.logic

import com.google.gson.reflect.TypeToken
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toLocalDateTime
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.domain.core.notifications.NotificationEntity
import com.quanorex.common.notifications.logic.viewModel.NotificationViewModel
import com.quanorex.common.notifications.ui.NotificationsViewController
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.storage.CacheService
import com.quanorex.core.utils.DateUtils
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import java.time.LocalDateTime
import javax.inject.Inject
import org.joda.time.Period

@Deprecated("Ya no se usa")
class NotificationsPresenter @Inject constructor(val cacheService: CacheService, val dateUtils: DateUtils): BasePresenter<NotificationsViewController>() {

    private var notifications: MutableList<NotificationEntity> = mutableListOf()

    override fun hasRequiredState() = true

    override fun afterAttach() {
        // The TypeToken keeps the generic list type so the cache can deserialize
        // NotificationEntity items; a missing entry yields an empty list.
        val type = object : TypeToken<MutableList<NotificationEntity>>() {}.type
         notifications = cacheService.get<MutableList<NotificationEntity>>("NOTIFICATIONS_CACHE_KEY", type) ?: mutableListOf()
        SFMCSdk.requestSdk { sdk ->
            sdk.mp {
                // Each unread message becomes an entity; a null send date falls back to the
                // current time, and a null title or subject falls back to an empty string.
                it.inboxMessageManager.unreadMessages.map { msg ->
                    notifications.add(NotificationEntity(msg.read(),msg.sendDateUtc().toLocalDateTime() ?: LocalDateTime.now(),msg.title() ?: "", msg.subject() ?: ""))
                }
            }
        }
        if(notifications.size > 1) {
            notifications.sortByDescending { it.date }
        }
        updateView()
    }

    private fun updateView() {
        // Ids are list positions from mapIndexed and are recomputed on every render, so
        // onNotificationRemoved can remove an entry by its id.
        view!!.update(notifications.mapIndexed { index, notification ->
            NotificationViewModel(notification.read, index, notification.date.toSelectedFormat(DateExtension.DateFormat.WEEK_DAY_DAY_MONTH_COMMA_SEPARATED), notification.title, notification.content)
            })
    }

    fun onNotificationRemoved(notification: NotificationViewModel) {
        notifications.removeAt(notification.id)
        updateView()
    }

    fun onBackPressed() {
        SFMCSdk.requestSdk { sdk ->
            sdk.mp {
                it.inboxMessageManager.markAllMessagesRead()
            }
        }
        notifications.forEach { it.read = true }
        cacheService.put("NOTIFICATIONS_CACHE_KEY", notifications, Period.days(365), false)
        view!!.finish()
    }
}
