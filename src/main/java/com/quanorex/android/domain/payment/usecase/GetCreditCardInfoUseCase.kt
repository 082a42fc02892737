/*
 * Fetches card information from the payment cloud repository for one payment context and method,
 * and turns the repository's success or failure into the Either that UseCase callers expect. The
 * four Input values go to the repository unchanged and in their declared order.
 */
package com.quanorex.android.domain.payment.usecase

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.payment.entities.card.CreditCardInfo
import com.quanorex.android.domain.payment.repository.PaymentCloudRepository
import javax.inject.Inject

class GetCreditCardInfoUseCase @Inject constructor(
    private val repository: PaymentCloudRepository
) : UseCase<GetCreditCardInfoUseCase.Input, CreditCardInfo>() {

    override suspend fun buildUseCase(input: Input): Either<CreditCardInfo, IberiaError> =
        with(input) {
            repository.getCreditCardInfo(paymentContextId, paymentMethodId, creditCarNumber, vault)
                .fold(
                    onSuccess = { info -> eitherSuccess(info) },
                    onFailure = { error -> eitherFailure(error as IberiaCommonError) }
                )
        }

    data class Input(
        val paymentContextId: String,
        val paymentMethodId: String,
        val creditCarNumber: String,
        val vault: String
    )
}
