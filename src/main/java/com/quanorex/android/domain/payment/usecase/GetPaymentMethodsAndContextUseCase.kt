/*
 * Loads a flow's payment context, then the payment methods for that context, and returns both
 * together. The two repository calls run in order because the second one needs the context id that
 * the first one returns. A failure in either call ends the use case at once with that failure, so
 * no partial result is returned.
 */
package com.quanorex.android.domain.payment.usecase

import com.quanorex.android.domain.common.entities.common.FlowId
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethodsAndContext
import com.quanorex.android.domain.payment.repository.PaymentCloudRepository
import javax.inject.Inject

class GetPaymentMethodsAndContextUseCase @Inject constructor(
    private val repository: PaymentCloudRepository
) : UseCase<FlowId, PaymentMethodsAndContext>() {

    override suspend fun buildUseCase(input: FlowId): Either<PaymentMethodsAndContext, IberiaError> {
        // fold is inline, so the return inside onFailure leaves buildUseCase itself, and
        // getPaymentMethods is never called when loading the context fails.
        val context =
            repository.getPaymentContext(input).fold(
                onSuccess = { it },
                onFailure = { return eitherFailure(it as IberiaCommonError) }
            )

        val paymentMethods =
            repository.getPaymentMethods(context.contextId).fold(
                onSuccess = { it },
                onFailure = { return eitherFailure(it as IberiaCommonError) }
            )

        return eitherSuccess(PaymentMethodsAndContext(context, paymentMethods))
    }
}
