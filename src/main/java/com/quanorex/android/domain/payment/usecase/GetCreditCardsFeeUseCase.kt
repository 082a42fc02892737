/*
 * Asks PaymentRepository for fee prices for a CreditCardsFee request and maps the reply into
 * Either. A success carries the CreditCardsFeeBinPrices unchanged, and a failure becomes the
 * failure side. The use case adds no logic beyond that mapping.
 */
package com.quanorex.android.domain.payment.usecase

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.payment.entities.card.CreditCardsFee
import com.quanorex.android.domain.payment.entities.card.CreditCardsFeeBinPrices
import com.quanorex.android.domain.payment.repository.PaymentRepository
import javax.inject.Inject

class GetCreditCardsFeeUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository
) : UseCase<CreditCardsFee, CreditCardsFeeBinPrices>() {

    override suspend fun buildUseCase(input: CreditCardsFee): Either<CreditCardsFeeBinPrices, IberiaError> {

        return paymentRepository.getCreditCarsFee(input)
            .fold(
                onSuccess = { response -> eitherSuccess(response) },
                onFailure = { error -> eitherFailure(error as IberiaCommonError) }
            )
    }
}
