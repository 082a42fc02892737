/*
 * Completes a payment already started in the cloud by sending its context id, its payment id and
 * an optional component result to the repository. Unlike the two payment use cases, it makes no id
 * check, so any repository success is returned unchanged, whatever its id. Failures are passed on
 * as IberiaCommonError.
 */
package com.quanorex.android.domain.payment.usecase

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.payment.entities.dopayment.ComponentResult
import com.quanorex.android.domain.payment.entities.dopayment.PaymentCloudResult
import com.quanorex.android.domain.payment.repository.PaymentCloudRepository
import javax.inject.Inject

class FinalizePaymentUseCase @Inject constructor(
    private val repository: PaymentCloudRepository
) : UseCase<FinalizePaymentUseCase.Input, PaymentCloudResult>() {

    override suspend fun buildUseCase(input: Input): Either<PaymentCloudResult, IberiaError> {
        // The arguments are positional, so contextId and paymentId must stay in the order
        // finalizePayment declares; both are Strings, so swapping them would still compile.
        return repository.finalizePayment(input.contextId, input.paymentId, input.componentResult).fold(
            onSuccess = { paymentCloudResult ->
                eitherSuccess(paymentCloudResult)
            },
            onFailure = { error ->
                eitherFailure(error as IberiaCommonError)
            }
        )
    }

    /**
     * componentResult defaults to null, so a caller with no component outcome can build Input from
     * the two ids alone, and that null goes to finalizePayment as it is.
     */
    data class Input(
        val contextId: String,
        val paymentId: String,
        val componentResult: ComponentResult? = null
    )
}
