/*
 * Asks OrderRepository to attach a partner's discount to an order and hands back the repository's
 * Result unchanged, called as a function rather than through UseCase.
 */
package com.quanorex.android.domain.common.useCases.order

import com.quanorex.android.domain.common.repository.order.OrderRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface

import javax.inject.Inject

import kotlin.Result

class AddPartnerDiscountUseCase @Inject constructor(
    private val repository: OrderRepository,
) : UseCaseInterface {

    data class Params(
        val orderId: String,
        val partnerId: String,
    )

    /**
     * No Either conversion happens here; failures stay inside the returned Result.
     */
    suspend operator fun invoke(params: Params): Result<Unit> {
        return repository.addPartnerDiscount(params.orderId, params.partnerId)
    }
}
