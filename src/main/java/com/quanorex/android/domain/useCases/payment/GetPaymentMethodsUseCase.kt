/*
 * Loads the available payment methods for a flow and country by passing both Params fields
 * straight to the repository, returning its Result without mapping it to Either.
 */
package com.quanorex.android.domain.useCases.payment

import com.quanorex.android.domain.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.repository.payment.PaymentRepository
import com.quanorex.android.domain.useCases.UseCaseInterface
import javax.inject.Inject

class GetPaymentMethodsUseCase @Inject constructor(private val repository: PaymentRepository) :
    UseCaseInterface {

    data class Params(val flowId: String, val country: String)

    suspend operator fun invoke(params: Params): Result<AvailablePaymentMethods> {
        return repository.getPaymentMethods(params.flowId, params.country)
    }
}
