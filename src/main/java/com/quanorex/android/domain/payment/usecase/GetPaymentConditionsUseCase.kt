/*
 * Fetches the payment conditions for one flow from PaymentRepository and reports them through
 * Either, mapping the repository's success and failure sides one to one. The flow id, carried in
 * Input, is the only value sent to the repository.
 */
package com.quanorex.android.domain.payment.usecase

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.payment.conditions.PaymentConditions
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.payment.repository.PaymentRepository
import javax.inject.Inject

class GetPaymentConditionsUseCase @Inject constructor(
    private val repository: PaymentRepository
) : UseCase<GetPaymentConditionsUseCase.Input, PaymentConditions>() {

    override suspend fun buildUseCase(input: Input): Either<PaymentConditions, IberiaError> =
        with(input) {
            repository.getPaymentConditions(flowId)
                .fold(
                    onSuccess = { items -> eitherSuccess(items) },
                    onFailure = { error -> eitherFailure(error as IberiaCommonError) }
                )
        }

    data class Input(
        val flowId: String
    )
}
