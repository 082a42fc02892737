/*
 * Fetches one payment method's detail within a payment context through the cloud repository, and
 * turns the repository's Result into the Either that UseCase expects.
 */
package com.quanorex.android.domain.payment.usecase

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethodDetail
import com.quanorex.android.domain.payment.repository.PaymentCloudRepository
import javax.inject.Inject

class GetPaymentMethodDetailUseCase @Inject constructor(
    private val repository: PaymentCloudRepository
) : UseCase<GetPaymentMethodDetailUseCase.Input, PaymentMethodDetail>() {

    /**
     * Both ids go to the repository unchanged, context id first and then method id.
     */
    data class Input(val paymentContextId: String, val paymentMethodId: String)

    /**
     * A success value is wrapped as it is; a failure is cast to IberiaCommonError before it is
     * wrapped as the Either failure.
     */
    override suspend fun buildUseCase(input: Input): Either<PaymentMethodDetail, IberiaError> =
        repository.getPaymentMethodDetail(input.paymentContextId, input.paymentMethodId)
            .fold(::eitherSuccess) { eitherFailure(it as IberiaCommonError) }
}
