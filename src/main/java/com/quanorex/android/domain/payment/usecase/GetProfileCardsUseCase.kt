/*
 * Fetches the saved cards for a payment from the cloud repository and converts the repository's
 * Result into the Either that UseCase expects, with ProfileCards on success and an IberiaError on
 * failure.
 */
package com.quanorex.android.domain.payment.usecase

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.payment.entities.card.ProfileCards
import com.quanorex.android.domain.payment.repository.PaymentCloudRepository
import javax.inject.Inject

class GetProfileCardsUseCase @Inject constructor(
    private val repository: PaymentCloudRepository
) : UseCase<GetProfileCardsUseCase.Input, ProfileCards>() {

    data class Input(val contextId: String, val paymentId: String)

    /**
     * Every failure must be an IberiaCommonError, because the cast throws ClassCastException for
     * any other Throwable instead of producing a failure value.
     */
    override suspend fun buildUseCase(input: Input): Either<ProfileCards, IberiaError> =
        repository.getProfileCreditCards(input.contextId, input.paymentId).fold(
            onSuccess = { it.eitherSuccess() },
            onFailure = { (it as IberiaCommonError).eitherFailure() },
        )
}
