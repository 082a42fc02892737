/*
 * Loads one locally stored import order, chosen by locator and surname, from OrderRepository. The
 * repository's success is passed through unchanged, and its failure is turned into the use case's
 * failure side.
 */
package com.quanorex.android.domain.common.useCases.order

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.repository.order.OrderRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class GetLocalImportOrderUseCase @Inject constructor(
    private val repository: OrderRepository,
) : UseCase<GetLocalImportOrderUseCase.Input, ImportOrderModel>() {
    /**
     * Both branches of the repository result are rewrapped, and the failure value is cast to
     * IberiaCommonError before it becomes the failure side.
     */
    override suspend fun buildUseCase(input: Input): Either<ImportOrderModel, IberiaError> =
        repository.getLocalImportOrder(locator = input.locator, surname = input.surname).fold(
            { it.eitherSuccess() },
            { (it as IberiaCommonError).eitherFailure() }
        )

    data class Input(val locator: String, val surname: String)
}
