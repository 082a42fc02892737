/*
 * Forwards an order locator to the order repository's lotus-order update, then hands the UseCase
 * caller a Unit success.
 */
package com.quanorex.android.domain.common.useCases.order

import com.quanorex.android.domain.common.repository.order.OrderRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class UpdateOrderLotusUseCase @Inject constructor(
    private val repository: OrderRepository,
) : UseCase<String, Unit>() {

    /**
     * The input string is the locator itself and is passed on unchecked, so even an empty string
     * reaches the repository.
     */
    override suspend fun buildUseCase(input: String): Either<Unit, IberiaError> {
        // The repository result is ignored; the use case always reports success
        repository.updateLotusOrder(locator = input)

        return eitherSuccess(data = Unit)
    }
}
