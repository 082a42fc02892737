/*
 * Finds the card type for a string input by asking the payment repository and folding its Result
 * into an Either of CardType or error.
 */
package com.quanorex.android.domain.payment.usecase

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.payment.entities.card.CardType
import com.quanorex.android.domain.payment.repository.PaymentRepository
import javax.inject.Inject

class GetCardTypeUseCase @Inject constructor(private val paymentRepository: PaymentRepository) :
    UseCase<String, CardType>() {
    override suspend fun buildUseCase(input: String): Either<CardType, IberiaError> =
        paymentRepository.getCardType(input).fold(
            onSuccess = { eitherSuccess(it) },
            onFailure = { eitherFailure(it as IberiaCommonError) }
        )
}
