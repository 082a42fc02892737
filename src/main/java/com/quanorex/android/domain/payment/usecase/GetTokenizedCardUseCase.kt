/*
 * Looks up tokenized card details by a single string key and adapts the repository's Result to the
 * UseCase Either contract, the same way the profile-cards use case does but through
 * PaymentRepository.
 */
package com.quanorex.android.domain.payment.usecase

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.payment.entities.card.TokenizedCard
import com.quanorex.android.domain.payment.repository.PaymentRepository
import javax.inject.Inject

class GetTokenizedCardUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository
) : UseCase<String, TokenizedCard>() {
    /**
     * The input string is passed on unchanged. A failure that is not an IberiaCommonError makes
     * the cast throw rather than return a failure.
     */
    override suspend fun buildUseCase(input: String): Either<TokenizedCard, IberiaError> =
        paymentRepository.getTokenizedCardInfo(input).fold(
            onSuccess = { it.eitherSuccess() },
            onFailure = { (it as IberiaCommonError).eitherFailure() }
        )
}
