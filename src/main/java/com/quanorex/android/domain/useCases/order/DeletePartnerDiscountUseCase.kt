/*
 * Removes a partner's discount from an order by passing both ids from Params to OrderRepository
 * and returning its Result unchanged.
 */
package com.quanorex.android.domain.useCases.order

import com.quanorex.android.domain.repository.order.OrderRepository
import com.quanorex.android.domain.useCases.UseCaseInterface
import javax.inject.Inject

class DeletePartnerDiscountUseCase @Inject constructor(
  private val repository: OrderRepository
) : UseCaseInterface {

  suspend operator fun invoke(params: Params): Result<Unit> =
    repository.deletePartnerDiscount(params.orderId, params.partnerId)

  /**
   * Neither id is checked before it is forwarded.
   */
  data class Params(
    val orderId: String,
    val partnerId: String
  )
}
