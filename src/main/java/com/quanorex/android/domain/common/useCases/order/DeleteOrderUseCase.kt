/*
 * Deletes one order by its id and converts the repository's Result into an Either, so callers get
 * Unit on success or the IberiaCommonError on failure.
 */
package com.quanorex.android.domain.common.useCases.order

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.repository.order.OrderRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class DeleteOrderUseCase @Inject constructor(private val repository: OrderRepository) : UseCase<DeleteOrderUseCase.Input, Unit>() {

    data class Input(val orderId: String)

    override suspend fun buildUseCase(input: Input): Either<Unit, IberiaError> {
        return try {
            // getOrThrow rethrows the exception of a failed Result so the catch below can turn it
            // into a failure; a failure of any other type is not caught here.
            repository.deleteOrder(input.orderId).getOrThrow()
            eitherSuccess(Unit)
        } catch(e: IberiaCommonError) {
            eitherFailure(e)
        }
    }
}
