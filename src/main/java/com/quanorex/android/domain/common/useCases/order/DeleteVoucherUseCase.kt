/*
 * Deletes a discount voucher by sending Params to one of two repositories, chosen by
 * isAncillariesFlow, and returns that repository's Result unchanged.
 */
package com.quanorex.android.domain.common.useCases.order

import com.quanorex.android.domain.common.repository.ancillaries.AncillariesRepository
import com.quanorex.android.domain.common.repository.order.OrderRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import javax.inject.Inject

class DeleteVoucherUseCase @Inject constructor(
    private val repository: OrderRepository,
    private val ancillariesRepository: AncillariesRepository
) : UseCaseInterface {
    data class Params(
        val orderId: String,
        val discountId: String,
        val isAncillariesFlow: Boolean = false
    )

    suspend operator fun invoke(params: Params): Result<Unit> = if (params.isAncillariesFlow) {
        /**
         * In the ancillaries flow the orderId is passed as the checkinId and the discountId as the
         * voucherId.
         */
        ancillariesRepository.deleteVoucher(
            checkinId = params.orderId,
            voucherId = params.discountId
        )
    } else {
        repository.deleteVoucher(params.orderId, params.discountId)
    }
}
