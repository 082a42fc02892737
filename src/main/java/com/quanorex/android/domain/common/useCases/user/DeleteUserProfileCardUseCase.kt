/*
 * Deletes a saved card through the user repository, passing on only the card's raw value. It
 * reduces the repository's Result to a Unit success or a typed failure.
 */
package com.quanorex.android.domain.common.useCases.user

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.user.CardId
import com.quanorex.android.domain.common.repository.user.UserRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class DeleteUserProfileCardUseCase @Inject constructor(
    private val userRepository: UserRepository
) : UseCase<CardId, Unit>() {

    override suspend fun buildUseCase(input: CardId): Either<Unit, IberiaError> {
        // The cast assumes that every failure the repository reports is an IberiaCommonError. Any
        // success payload is discarded in favor of Unit.
        return userRepository
            .deleteCreditCard(input.value)
            .fold(
                onFailure = { eitherFailure(it as IberiaCommonError) },
                onSuccess = { eitherSuccess(Unit) }
            )
    }
}
