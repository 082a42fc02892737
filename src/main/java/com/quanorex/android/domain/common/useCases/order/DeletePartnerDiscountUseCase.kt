/*
 * Removes a partner's discount from an order by passing both ids to the repository.
 */
package com.quanorex.android.domain.common.useCases.order

import com.quanorex.android.domain.common.repository.order.OrderRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import javax.inject.Inject

class DeletePartnerDiscountUseCase @Inject constructor(private val repository: OrderRepository) : UseCaseInterface {

    data class Params(val orderId: String, val partnerId: String)

    /**
     * The operator lets callers write useCase(params), and the repository's Result is returned
     * unchanged rather than mapped to Either.
     */
    suspend operator fun invoke(params: Params): Result<Unit> {
        return repository.deletePartnerDiscount(params.orderId, params.partnerId)
    }
}
