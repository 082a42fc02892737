/*
 * Passes the flow id straight to the order repository's on-hold modification and returns its
 * Result unchanged, with no mapping of failures.
 */
package com.quanorex.android.domain.common.useCases.order

import com.quanorex.android.domain.common.repository.order.OrderRepository
import com.quanorex.android.domain.core.usecase.UseCaseInterface
import javax.inject.Inject

class ModifyOnHoldUseCase @Inject constructor(
    private val repository: OrderRepository
) : UseCaseInterface {

    suspend operator fun invoke(flowId: String): Result<Unit> {
        return repository.modifyOnHold(flowId)
    }
}
