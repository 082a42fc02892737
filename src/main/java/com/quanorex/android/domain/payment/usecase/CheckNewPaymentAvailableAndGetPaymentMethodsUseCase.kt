/*
 * Checks whether a new payment is allowed for a market and flow, then loads the payment methods
 * and their context for that flow through GetPaymentMethodsAndContextUseCase. The availability
 * result only chooses a branch, and its success value is never read. The outcome is normally
 * whatever the inner use case returns. The one exception is a failed check that carries no
 * exception, which yields an Unknown error instead.
 */
package com.quanorex.android.domain.payment.usecase

import com.quanorex.android.domain.common.entities.common.FlowId
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethodsAndContext
import com.quanorex.android.domain.payment.repository.PaymentRepository
import javax.inject.Inject

class CheckNewPaymentAvailableAndGetPaymentMethodsUseCase @Inject constructor(
    private val getPaymentMethodsAndContextUseCase: GetPaymentMethodsAndContextUseCase,
    private val repository: PaymentRepository
) : UseCase<CheckNewPaymentAvailableAndGetPaymentMethodsUseCase.Input, PaymentMethodsAndContext>() {

    override suspend fun buildUseCase(input: Input): Either<PaymentMethodsAndContext, IberiaError> {
        // The flow id goes to the repository as its raw value, while the inner use case receives
        // the FlowId wrapper itself.
        val response = repository.checkNewPaymentAvailable(
            input.market,
            input.flowId.value
        )


        if(!response.isSuccess){
            // Unknown is returned only when the failed result has no exception attached, because
            // the let block runs only on a non-null error.
            val error = response.exceptionOrNull()
            // A failed availability check still loads the payment methods
            return error?.let { getPaymentMethodsAndContextUseCase.execute(input.flowId) }
                ?: eitherFailure(IberiaCommonError.CommonError.Unknown)
        }


        // This line is reached only when the availability check succeeded.
        return getPaymentMethodsAndContextUseCase.execute(input.flowId)
    }

    data class Input(
        val market: String,
        val flowId: FlowId
    )
}
