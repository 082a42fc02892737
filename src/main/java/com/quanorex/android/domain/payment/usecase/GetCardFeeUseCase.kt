/*
 * Looks up the fee for a card through the general payment repository rather than the cloud one,
 * and returns it as a PaymentPrice.
 */
package com.quanorex.android.domain.payment.usecase

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.payment.PaymentPrice
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.payment.entities.card.CardFee
import com.quanorex.android.domain.payment.repository.PaymentRepository
import javax.inject.Inject

class GetCardFeeUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository,
) : UseCase<CardFee, PaymentPrice>() {

    override suspend fun buildUseCase(input: CardFee): Either<PaymentPrice, IberiaError> {

        // The fold only rewraps the outcome: a price is returned untouched, with no check on its
        // value, and a failure is cast to IberiaCommonError before it is returned.
        return paymentRepository.getCardFee(input).fold(
            onSuccess = { paymentPrice ->
                eitherSuccess(paymentPrice)
            },
            onFailure = { error ->
                eitherFailure(error as IberiaCommonError)
            })

    }
}
