/*
 * Deletes a saved card through the repository and maps the repository's success-or-failure result
 * into the Either that the UseCase base class returns.
 */
package com.quanorex.android.domain.useCases.user

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.common.entities.user.CardId
import com.quanorex.android.domain.repository.user.UserRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class DeleteUserProfileCardUseCase @Inject constructor(
    private val userRepository: UserRepository
) : UseCase<CardId, Unit>() {

    /**
     * Only the card's raw value reaches the repository; success yields Unit, and a failure is cast
     * to IberiaError, so any other failure type would throw here.
     */
    override suspend fun buildUseCase(input: CardId): Either<Unit, IberiaError> =
        userRepository.deleteCreditCard(input.value).fold(
            onSuccess = { eitherSuccess(Unit) },
            onFailure = { eitherFailure(it as IberiaError) }
        )
}
