/*
 * Creates an order by passing the request to the repository and turning the Result it returns into
 * the Either that UseCase expects: the created OrderModel on success, or the error on failure.
 */
package com.quanorex.android.domain.common.useCases.order

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.order.OrderModel
import com.quanorex.android.domain.common.entities.order.OrderRequest
import com.quanorex.android.domain.common.repository.order.OrderRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class CreateOrderUseCase @Inject constructor(private val repository: OrderRepository) : UseCase<CreateOrderUseCase.Input, OrderModel>() {
    data class Input(val orderRequest: OrderRequest)

    /**
     * fold covers both branches in one expression, and the failure throwable is cast to
     * IberiaCommonError, so the repository's failures are expected to be of that type.
     */
    override suspend fun buildUseCase(input: Input) : Either<OrderModel, IberiaError> {
        return repository.createOrder(input.orderRequest).fold(
            onSuccess = { eitherSuccess(it) },
            onFailure = { eitherFailure(it as IberiaCommonError) }
        )
    }
}
