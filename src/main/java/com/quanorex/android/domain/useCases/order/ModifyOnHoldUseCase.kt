/*
 * Forwards a flow id to OrderRepository.modifyOnHold and hands back its Result unchanged, with no
 * checks or error mapping of its own.
 */
package com.quanorex.android.domain.useCases.order

import com.quanorex.android.domain.repository.order.OrderRepository
import com.quanorex.android.domain.useCases.UseCaseInterface
import javax.inject.Inject

class ModifyOnHoldUseCase @Inject constructor(
    private val repository: OrderRepository
) : UseCaseInterface {

    suspend operator fun invoke(flowId: String): Result<Unit> =
        repository.modifyOnHold(flowId)
}
