/*
 * Requests DCC data for a card price from the payment repository, passing the price, vault details
 * and market code bundled in Input, and folds the Result into an Either of CreditCardDCC or error.
 */
package com.quanorex.android.domain.payment.usecase

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.payment.VaultDetails
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.payment.entities.card.CreditCardDCC
import com.quanorex.android.domain.payment.entities.card.CreditCardPrice
import com.quanorex.android.domain.payment.repository.PaymentRepository
import javax.inject.Inject

class GetCreditCardDCCUseCase @Inject constructor(private val paymentRepository: PaymentRepository) :
    UseCase<GetCreditCardDCCUseCase.Input, CreditCardDCC>() {
    override suspend fun buildUseCase(input: Input): Either<CreditCardDCC, IberiaError> =
        paymentRepository.getCreditCardDCC(
            input.creditCardPrice,
            input.vault,
            input.marketCode
        ).fold(
            onSuccess = { eitherSuccess(it) },
            onFailure = { eitherFailure(it as IberiaCommonError) }
        )

    /**
     * Bundles the three values because buildUseCase takes a single input; as a data class it gets
     * value equality.
     */
    data class Input(
        val creditCardPrice: CreditCardPrice,
        val vault: VaultDetails,
        val marketCode: String
    )
}
