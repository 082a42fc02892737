/*
 * Writes a single notification through NotificationRepository and reports the outcome as an Either
 * of Unit or IberiaError.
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
 * Success carries the repository's Unit result. As in the read use cases of this package, an
 * IberiaError from the repository passes through as it is, so only other exceptions are replaced.
 */
class UpsertNotificationUseCase @Inject constructor(
    private val notificationRepository: NotificationRepository
) : UseCase<UpsertNotificationUseCase.Input, Unit>() {

    /**
     * Wraps the one notification so the use case keeps UseCase's single input parameter.
     */
    data class Input(val notification: IberiaNotificationModel)

    /**
     * Inserts the notification, or replaces the stored one with the same id. A failure that is not
     * an IberiaError becomes IberiaCoreError.LocalDataBaseError.
     */
    override suspend fun buildUseCase(input: Input): Either<Unit, IberiaError> =
        notificationRepository.upsertNotification(input.notification).fold(
            onSuccess = { eitherSuccess(it) },
            onFailure = { eitherFailure(it as? IberiaError ?: IberiaCoreError.LocalDataBaseError) }
        )
}
