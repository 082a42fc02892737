/*
 * Deletes an order by its id through the order repository and reports the outcome as an Either,
 * holding Unit on success.
 */
package com.quanorex.android.domain.useCases.order

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.repository.order.OrderRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class DeleteOrderUseCase @Inject constructor(private val repository: OrderRepository) :
    UseCase<DeleteOrderUseCase.Input, Unit>() {

    override suspend fun buildUseCase(input: Input): Either<Unit, IberiaError> {
        return try {
            // getOrThrow rethrows a repository failure, so an IberiaError is caught below and
            // returned through eitherFailure. Other throwables are not caught here.
            repository.deleteOrder(input.orderId).getOrThrow()
            eitherSuccess(Unit)
        } catch (error: IberiaError) {
            eitherFailure(error)
        }
    }

    data class Input(
        val orderId: String
    )
}
