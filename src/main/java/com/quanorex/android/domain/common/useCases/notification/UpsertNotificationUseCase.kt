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
 * Inserts or replaces one stored notification. Succeeds with true once the repository has saved it.
 */
class UpsertNotificationUseCase @Inject constructor(
    private val notificationRepository: NotificationRepository
) : UseCase<UpsertNotificationUseCase.Input, Boolean>() {

    data class Input(
        val notification: IberiaNotificationModel
    )

    override suspend fun buildUseCase(input: Input): Either<Boolean, IberiaError> {
        notificationRepository.upsertNotification(input.notification)
            .onSuccess {
                return true.eitherSuccess()
            }
        return IberiaCoreError.None.eitherFailure()
    }
}
