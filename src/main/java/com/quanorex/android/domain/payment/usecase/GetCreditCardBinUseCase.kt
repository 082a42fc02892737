/*
 * Gets the bin for a credit card number through the payment repository, folding the returned
 * Result into an Either: success carries the CreditCardBin, failure the error.
 */
package com.quanorex.android.domain.payment.usecase

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.payment.CreditCardNumber
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.payment.entities.card.CreditCardBin
import com.quanorex.android.domain.payment.repository.PaymentRepository
import javax.inject.Inject

class GetCreditCardBinUseCase @Inject constructor(private val paymentRepository: PaymentRepository) :
    UseCase<CreditCardNumber, CreditCardBin>() {
    override suspend fun buildUseCase(input: CreditCardNumber): Either<CreditCardBin, IberiaError> =
        paymentRepository.getCreditCardsBin(input).fold(
            onSuccess = { eitherSuccess(it) },
            onFailure = { eitherFailure(it as IberiaCommonError) }
        )
}
