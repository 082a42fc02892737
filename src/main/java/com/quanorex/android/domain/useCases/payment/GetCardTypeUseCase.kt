/*
 * Asks the payment repository which CardType the given string belongs to and wraps the outcome in
 * Either, with a failure passed on as an IberiaError.
 */
package com.quanorex.android.domain.useCases.payment

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.entities.payment.CardType
import com.quanorex.android.domain.repository.payment.PaymentRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class GetCardTypeUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository
) : UseCase<String, CardType>() {

    override suspend fun buildUseCase(input: String): Either<CardType, IberiaError> {
        // The string goes to the repository as it is, so empty or partial numbers are left to the
        // repository to handle.
        return paymentRepository.getCardType(input).fold(
            onSuccess = { eitherSuccess(it) },
            onFailure = { eitherFailure(it as IberiaError) }
        )
    }
}
