/*
 * Saves an order through the order repository as a use case that yields no value on success. Each
 * field of Input is forwarded unchanged to saveOrder. The Result that the repository returns is
 * then folded into the Either that the UseCase base class works with.
 */
package com.quanorex.android.domain.useCases.order

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.entities.order.ImportOrderModel
import com.quanorex.android.domain.repository.order.OrderRepository
import com.quanorex.android.domain.useCases.UseCase

import javax.inject.Inject

class SaveOrderUseCase @Inject constructor(
    private val repository: OrderRepository
) : UseCase<SaveOrderUseCase.Input, Unit>() {

    data class Input(
        val locator: String,
        val surname: String,
        val importOrder: ImportOrderModel,
        val hidden: Boolean
    )

    /**
     * Any payload of a successful save is dropped, so the caller only learns whether the save
     * succeeded, as a success holding Unit.
     */
    override suspend fun buildUseCase(input: Input): Either<Unit, IberiaError> =
        repository.saveOrder(
            locator = input.locator,
            surname = input.surname,
            importOrder = input.importOrder,
            hidden = input.hidden
        ).fold(
            onSuccess = { eitherSuccess(Unit) },
            // The repository reports failures as IberiaError wrapped in the Result
            onFailure = { error -> (error as IberiaError).eitherFailure() }
        )

}
