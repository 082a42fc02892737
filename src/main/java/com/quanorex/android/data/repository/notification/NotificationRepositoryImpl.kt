/*
 * Reads and writes notifications through the DAO of the injected NotificationDatabase, converting
 * database entities to domain models on reads and models to entities on writes through
 * NotificationMapper. Each method asks the database for its DAO on every call and runs that work
 * inside asResult, so callers always receive a Result.
 */
package com.quanorex.android.data.repository.notification

import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.data.datasource.notification.NotificationDatabase
import com.quanorex.android.data.repository.notification.NotificationMapper.toEntity
import com.quanorex.android.data.repository.notification.NotificationMapper.toModel
import com.quanorex.android.domain.common.entities.notification.IberiaNotificationModel
import com.quanorex.android.domain.common.repository.notification.NotificationRepository
import javax.inject.Inject

/**
 * The notification repository implementation, providing operations using the [NotificationDatabase].
 */
class NotificationRepositoryImpl @Inject constructor(
    private val database: NotificationDatabase
) : NotificationRepository {

    /**
     * Each stored entity becomes a model through toModel, and an empty table yields an empty list.
     */
    override suspend fun getNotifications(): Result<List<IberiaNotificationModel>> = asResult {
        database.dao().getAllNotifications().map { it.toModel() }
    }

    /**
     * The model is converted with toEntity before it reaches the DAO's upsert.
     */
    override suspend fun upsertNotification(model: IberiaNotificationModel): Result<Unit> = asResult {
        database.dao().upsertNotification(model.toEntity())
    }

    /**
     * Clears the whole notification table through the DAO, not single rows.
     */
    override suspend fun deleteTable(): Result<Unit> = asResult {
        database.dao().deleteTable()
    }

    /**
     * Passes the DAO's unread count through unchanged.
     */
    override suspend fun countUnreadMessages(): Result<Int> = asResult {
        database.dao().countUnreadMessages()
    }
}
