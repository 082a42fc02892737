/*
 * Changes the special needs on an order for a flow through the order repository. The
 * ImportOrderModel that comes back is wrapped in an Either for the UseCase base.
 */
package com.quanorex.android.domain.common.useCases.specialNeeds

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.mmb.specialneeds.SpecialNeeds
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.repository.order.OrderRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase

import javax.inject.Inject

class SetSpecialNeedsUseCase @Inject constructor(
    private val orderRepository: OrderRepository
) : UseCase<SetSpecialNeedsUseCase.Input, ImportOrderModel>() {

    /**
     * getOrThrow rethrows the repository's failure. Only IberiaCommonError is caught and turned
     * into eitherFailure, so any other exception propagates out of buildUseCase.
     */
    override suspend fun buildUseCase(input: Input): Either<ImportOrderModel, IberiaError> =
        try {
            eitherSuccess(
                orderRepository.changeSpecialNeeds(
                    flowId = input.flowId,
                    specialNeeds = input.list
                ).getOrThrow()
            )
        } catch (e: IberiaCommonError) {
            eitherFailure(e)
        }

    /**
     * The list holds the special needs that are passed as the repository's specialNeeds argument.
     */
    data class Input(
        val flowId: String,
        val list: List<SpecialNeeds>
    )
}
