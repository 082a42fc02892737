/*
 * Resolves card information for a fee request by calling the payment repository and returning an
 * Either with the CardInfo or the error.
 */
package com.quanorex.android.domain.payment.usecase

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.payment.entities.card.CardFee
import com.quanorex.android.domain.payment.entities.card.CardInfo
import com.quanorex.android.domain.payment.repository.PaymentRepository
import javax.inject.Inject

class GetCardInfoUseCase @Inject constructor(private val paymentRepository: PaymentRepository) :
    UseCase<CardFee, CardInfo>() {
    override suspend fun buildUseCase(input: CardFee): Either<CardInfo, IberiaError> =
        try {
            // Builds a new CardFee from the input's bin, market and paymentPrice; getOrThrow
            // rethrows a failed result for the catch below.
            eitherSuccess(paymentRepository.getCardInfo(CardFee(input.bin, input.market, input.paymentPrice)).getOrThrow())
        } catch (error: IberiaCommonError) {
            eitherFailure(error)
        }
}
