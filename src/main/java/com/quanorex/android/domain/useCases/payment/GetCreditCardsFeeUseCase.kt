/*
 * Sends a CreditCardsFee request to the payment repository and turns the returned Result into an
 * Either. The Either holds CreditCardsFeeBinPrices on success or an IberiaError on failure.
 */
package com.quanorex.android.domain.useCases.payment

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.entities.payment.CreditCardsFee
import com.quanorex.android.domain.entities.payment.CreditCardsFeeBinPrices
import com.quanorex.android.domain.repository.payment.PaymentRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class GetCreditCardsFeeUseCase @Inject constructor(private val paymentRepository: PaymentRepository) : UseCase<CreditCardsFee, CreditCardsFeeBinPrices>() {
    override suspend fun buildUseCase(input: CreditCardsFee): Either<CreditCardsFeeBinPrices, IberiaError> {
        val result = paymentRepository.getCreditCarsFee(input)
        result.onFailure {
            // Any failure must be an IberiaError; another throwable type makes this cast throw
            // ClassCastException rather than yield a failure Either.
            return eitherFailure(it as IberiaError)
        }
        return eitherSuccess(result.getOrThrow())
    }
}
