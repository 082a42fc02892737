/*
 * Converts notifications between the stored entity, the domain model and a notification waiting to
 * be shown. The conversions are extension functions grouped in one object.
 */
package com.quanorex.android.data.repository.notification

import com.quanorex.android.common.common.notification.NotificationToShowModel
import com.quanorex.android.data.datasource.notification.IberiaNotificationEntity
import com.quanorex.android.domain.common.entities.notification.IberiaNotificationModel
import java.time.LocalDateTime

object NotificationMapper {

    fun IberiaNotificationEntity.toModel(): IberiaNotificationModel {
        // The stored date text is parsed as an ISO local date-time, which is the form toEntity
        // writes. Any other text makes the parse throw.
        return IberiaNotificationModel(
            id,
            typeId,
            type,
            title,
            message,
            LocalDateTime.parse(date),
            read,
            show,
        )
    }

    fun IberiaNotificationModel.toEntity(): IberiaNotificationEntity {
        // date.toString() writes the ISO local date-time form that toModel parses back.
        return IberiaNotificationEntity(
            id = id,
            typeId = typeId,
            type = type,
            title = title,
            message = message,
            date = date.toString(),
            read = read,
            show = show,
        )
    }

    fun NotificationToShowModel.toModel(): IberiaNotificationModel {
        // A notification about to be shown becomes a new model with the current time, marked
        // unread and visible. Its type id and type text come from the nested type.
        return IberiaNotificationModel(
            id,
            type.id,
            type.type,
            title,
            msg,
            LocalDateTime.now(),
            false,
            true,
        )
    }
}
