/*
 * Applies a partner discount to an order by passing both ids straight to the order repository and
 * returning its result unchanged, with no error mapping.
 */
package com.quanorex.android.domain.useCases.order

import com.quanorex.android.domain.repository.order.OrderRepository
import com.quanorex.android.domain.useCases.UseCaseInterface
import javax.inject.Inject

class AddPartnerDiscountUseCase @Inject constructor(
    private val repository: OrderRepository
) : UseCaseInterface {

    data class Params(
        val orderId: String,
        val partnerId: String
    )

    suspend operator fun invoke(params: Params) =
        repository.addPartnerDiscount(params.orderId, params.partnerId)
}
