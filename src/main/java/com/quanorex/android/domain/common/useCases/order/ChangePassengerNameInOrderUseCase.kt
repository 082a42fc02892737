/*
 * Renames a passenger in an order by passing a ChangePassengerNameModel to OrderRepository, then
 * turns the returned Result into an Either: Unit on success, the cast IberiaCommonError on
 * failure.
 */
package com.quanorex.android.domain.common.useCases.order

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.order.ChangePassengerNameModel
import com.quanorex.android.domain.common.repository.order.OrderRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase

import javax.inject.Inject

class ChangePassengerNameInOrderUseCase @Inject constructor(
    private val orderRepository: OrderRepository
) : UseCase<ChangePassengerNameInOrderUseCase.Input, Unit>() {

    override suspend fun buildUseCase(input: Input): Either<Unit, IberiaError> {

        val result =
            orderRepository.changePassengerNameInOrder(input.changePassengerNameModel)

        // exceptionOrNull is non-null only for a failed Result, which picks the failure branch
        // below.
        val exception = result.exceptionOrNull()
        return when {
            // The throwable is cast to IberiaCommonError before it is wrapped as the failure
            // value.
            exception != null -> eitherFailure(exception as IberiaCommonError)

            else -> eitherSuccess(Unit)
        }
    }

    /**
     * Holds only the model, which buildUseCase passes to the repository as is.
     */
    data class Input(
        val changePassengerNameModel: ChangePassengerNameModel
    )
}
