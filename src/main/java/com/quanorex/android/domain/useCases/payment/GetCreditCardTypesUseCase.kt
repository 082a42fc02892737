/*
 * Asks the payment repository for the credit card types matching a String input, and maps its
 * Result into an Either holding either the list or an IberiaError.
 */
package com.quanorex.android.domain.useCases.payment

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.entities.payment.CreditCardType
import com.quanorex.android.domain.repository.payment.PaymentRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class GetCreditCardTypesUseCase @Inject constructor(private val paymentRepository: PaymentRepository) : UseCase<String, List<CreditCardType>>() {
    override suspend fun buildUseCase(input: String): Either<List<CreditCardType>, IberiaError> {
        val result = paymentRepository.getCreditCardTypes(input)
        result.onFailure {
            // This return is non-local from the inline onFailure lambda, so buildUseCase exits
            // here and getOrThrow below only runs on success.
            return eitherFailure(it as IberiaError)
        }
        return eitherSuccess(result.getOrThrow())
    }
}
