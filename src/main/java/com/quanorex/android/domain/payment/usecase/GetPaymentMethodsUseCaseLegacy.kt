/*
 * Requests the available payment methods for a flow id and country from PaymentRepository, and
 * passes its Result straight back without converting it to Either.
 */
package com.quanorex.android.domain.payment.usecase

import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import com.quanorex.android.domain.payment.repository.PaymentRepository
import javax.inject.Inject

/* LEGACY */
class GetPaymentMethodsUseCaseLegacy @Inject constructor(
    private val repository: PaymentRepository
): UseCaseInterface {

    /**
     * Because this is an operator, callers can run the use case as useCase(params).
     */
    suspend operator fun invoke(params: Params): Result<AvailablePaymentMethods> =
        repository.getPaymentMethods(params.flowId, params.country)

    data class Params(
        val flowId: String,
        val country: String
    )
}
