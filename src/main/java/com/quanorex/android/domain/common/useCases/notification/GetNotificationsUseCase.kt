/*
 * Reads the stored notifications through NotificationRepository and turns the repository's result
 * into the Either that UseCase callers expect.
 */
package com.quanorex.android.domain.common.useCases.notification

import com.quanorex.android.domain.common.entities.notification.IberiaNotificationModel
import com.quanorex.android.domain.common.repository.notification.NotificationRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

/**
 * Takes Unit as input because the read needs no arguments, and passes the list on as the
 * repository returns it, in its order, so an empty list is a success and not a failure.
 */
class GetNotificationsUseCase @Inject constructor(
    private val notificationRepository: NotificationRepository
) : UseCase<Unit, List<IberiaNotificationModel>>() {

    /**
     * Reads every stored notification. A failure that is not an IberiaError becomes
     * IberiaCoreError.LocalDataBaseError.
     */
    override suspend fun buildUseCase(input: Unit): Either<List<IberiaNotificationModel>, IberiaError> =
        notificationRepository.getNotifications().fold(
            onSuccess = { eitherSuccess(it) },
            onFailure = { eitherFailure(it as? IberiaError ?: IberiaCoreError.LocalDataBaseError) }
        )
}
