/*
 * Submits an order change through the order repository and maps its success or failure onto an
 * Either for the UseCase base class.
 */
package com.quanorex.android.domain.useCases.order

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.entities.order.ChangeOrderModel
import com.quanorex.android.domain.repository.order.OrderRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class ChangeOrderUseCase @Inject constructor(
    private val orderRepository: OrderRepository
) : UseCase<ChangeOrderUseCase.Input, Unit>() {

    data class Input(
        val changeOrderModel: ChangeOrderModel
    )

    override suspend fun buildUseCase(
        input: Input
    ): Either<Unit, IberiaError> {
        /**
         * The repository failure must be an IberiaError: the cast throws a ClassCastException for
         * any other throwable instead of yielding a failure Either.
         */
        return orderRepository.changeOrder(input.changeOrderModel).fold(
            onSuccess = {
                eitherSuccess(it)
            }, onFailure = {
                eitherFailure(it as IberiaError)
            }
        )
    }
}
