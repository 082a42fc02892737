/*
 * Sends credit card info to the user repository to update the profile card, and turns its Result
 * into Either.
 */
package com.quanorex.android.domain.useCases.user

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.entities.payment.CreditCardInfo
import com.quanorex.android.domain.repository.user.UserRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

/**
 * Use case for updating the user's profile card.
 */
class UpdateUserProfileCardUseCase @Inject constructor(private val userRepository: UserRepository) :
    UseCase<CreditCardInfo, Unit>() {
    override suspend fun buildUseCase(input: CreditCardInfo): Either<Unit, IberiaError> {

        // A null profileCardId is sent as an empty string. Failures are cast to the domain error
        // type, so any other throwable makes the cast throw instead of returning a failure.
        return userRepository.updateCreditCard(input.profileCardId.orEmpty(), input).fold(
            onSuccess = { eitherSuccess(it) },
            onFailure = { eitherFailure(it as IberiaError) }
        )
    }
}
