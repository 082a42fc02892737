/*
 * Removes a discount from an order through OrderRepository, forwarding both ids and the
 * ancillaries-flow flag and returning its Result as is.
 */
package com.quanorex.android.domain.useCases.order

import com.quanorex.android.domain.repository.order.OrderRepository
import com.quanorex.android.domain.useCases.UseCaseInterface
import javax.inject.Inject

class DeleteVoucherUseCase @Inject constructor(
  private val repository: OrderRepository
) : UseCaseInterface {

  suspend operator fun invoke(params: Params): Result<Unit> =
    repository.deleteVoucher(params.orderId, params.discountId, params.isAncillariesFlow)

  /**
   * isAncillariesFlow defaults to false when the caller leaves it out.
   */
  data class Params(
    val orderId: String,
    val discountId: String,
    val isAncillariesFlow: Boolean = false
  )
}
