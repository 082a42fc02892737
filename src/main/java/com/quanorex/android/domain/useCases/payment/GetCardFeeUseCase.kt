/*
 * Fetches the price for a card fee request from the payment repository and maps the repository's
 * result into Either. Success carries the PaymentPrice, and failure carries the error as an
 * IberiaError.
 */
package com.quanorex.android.domain.useCases.payment

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.entities.payment.CardFee
import com.quanorex.android.domain.entities.payment.PaymentPrice
import com.quanorex.android.domain.repository.payment.PaymentRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class GetCardFeeUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository
) : UseCase<CardFee, PaymentPrice>() {

    override suspend fun buildUseCase(input: CardFee): Either<PaymentPrice, IberiaError> {
        // There is no try block here, so only a failed result is mapped and anything the
        // repository throws reaches the caller.
        return paymentRepository.getCardFee(input).fold(
            onSuccess = { eitherSuccess(it) },
            onFailure = { eitherFailure(it as IberiaError) }
        )
    }

}
