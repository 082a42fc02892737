package com.quanorex.android.domain.common.useCases.user

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.payment.CreditCardInfo
import com.quanorex.android.domain.common.repository.user.UserRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

/**
 * An UPCU instance executes the business logic resposible to update the user's profile card data
 */

class UpdateUserProfileCardUseCase @Inject constructor(
    private val userRepository: UserRepository
) : UseCase<CreditCardInfo, Unit>() {

    override suspend fun buildUseCase(input: CreditCardInfo): Either<Unit, IberiaError> {

        // The card's own profileCardId is sent as the card ID. A null ID becomes an empty string
        // instead of stopping the call.
        val updated = userRepository.updateCreditCard(
            cardId = input.profileCardId ?: "",
            creditCardInfo = input
        )
            .getOrElse { return (it as IberiaCommonError).eitherFailure() }

        // Success carries the repository result, typed Unit by this use case's output.
        return updated.eitherSuccess()
    }
}
