/*
 * Submits a flow's special needs to OrderRepository and wraps the returned order in a domain
 * Either, turning IberiaError exceptions into failures.
 */
package com.quanorex.android.domain.useCases.specialNeeds

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.entities.mmb.specialNeeds.SpecialNeeds
import com.quanorex.android.domain.entities.order.ImportOrderModel
import com.quanorex.android.domain.repository.order.OrderRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class SetSpecialNeedsUseCase @Inject constructor(
    private val orderRepository: OrderRepository
) : UseCase<SetSpecialNeedsUseCase.Input, ImportOrderModel>() {
    /**
     * Holds the flow id together with the full special needs list, which is sent in one request.
     */
    data class Input(
        val flowId: String,
        val list: List<SpecialNeeds>
    )

    override suspend fun buildUseCase(input: Input): Either<ImportOrderModel, IberiaError> {

        return try {
            // getOrThrow rethrows a failed Result's exception. Only an IberiaError is caught below
            // and returned as a failure, and any other exception reaches the caller.
            orderRepository.changeSpecialNeeds(
                flowId = input.flowId,
                specialNeeds = input.list
            ).getOrThrow().eitherSuccess()


        } catch (error: IberiaError) {
            error.eitherFailure()
        }
    }
}
