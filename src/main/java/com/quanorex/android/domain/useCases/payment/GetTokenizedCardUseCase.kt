/*
 * Retrieves tokenized card information for a String input from the payment repository and wraps
 * the Result as an Either of TokenizedCard or IberiaError.
 */
package com.quanorex.android.domain.useCases.payment

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.payment.entities.card.TokenizedCard
import com.quanorex.android.domain.repository.payment.PaymentRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class GetTokenizedCardUseCase @Inject constructor(private val paymentRepository: PaymentRepository) : UseCase<String, TokenizedCard>() {
    override suspend fun buildUseCase(input: String): Either<TokenizedCard, IberiaError> {
        val result = paymentRepository.getTokenizedCardInfo(input)
        result.onFailure {
            return eitherFailure(it as IberiaError)
        }
        // Reached only when the Result succeeded, since the failure branch above has already
        // returned, so getOrThrow yields the card without throwing.
        return eitherSuccess(result.getOrThrow())
    }
}
