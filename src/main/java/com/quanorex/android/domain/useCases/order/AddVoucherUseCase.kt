/*
 * Sets a voucher on an order by forwarding its parameters to the order repository and returning
 * that result unchanged.
 */
package com.quanorex.android.domain.useCases.order

import com.quanorex.android.domain.repository.order.OrderRepository
import com.quanorex.android.domain.useCases.UseCaseInterface
import javax.inject.Inject

class AddVoucherUseCase @Inject constructor(
    private val repository: OrderRepository
) : UseCaseInterface {

    data class Params(
        val orderId: String,
        val discountId: String,
        val email: String?
    )

    /**
     * A null email is passed as an empty string.
     */
    suspend operator fun invoke(params: Params) =
        repository.setVoucher(params.orderId, params.discountId, params.email.orEmpty())
}
