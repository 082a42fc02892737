/*
 * Turns the repository's unread count into a yes or no answer, carrying a failed count out as the
 * use case's Either failure.
 */
package com.quanorex.android.domain.common.useCases.notification

import com.quanorex.android.domain.common.repository.notification.NotificationRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

/**
 * The test is count > 0, so zero, or any negative count, gives false; for example 3 unread gives
 * true. Input is Unit because no filter is applied.
 */
class HasNotificationsUnreadUseCase @Inject constructor(
    private val notificationRepository: NotificationRepository
) : UseCase<Unit, Boolean>() {

    /**
     * True when at least one stored notification is unread. A failure that is not an IberiaError
     * becomes IberiaCoreError.LocalDataBaseError.
     */
    override suspend fun buildUseCase(input: Unit): Either<Boolean, IberiaError> =
        notificationRepository.countUnreadMessages().fold(
            onSuccess = { eitherSuccess(it > 0) },
            onFailure = { eitherFailure(it as? IberiaError ?: IberiaCoreError.LocalDataBaseError) }
        )
}
