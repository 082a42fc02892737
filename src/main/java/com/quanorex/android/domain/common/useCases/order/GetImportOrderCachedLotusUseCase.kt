/*
 * Fetches an imported order through the order repository's cached Lotus call and converts the
 * Kotlin Result it returns into the domain Either type. All five Input values go to the repository
 * as named arguments, and success data is wrapped without change.
 */
package com.quanorex.android.domain.common.useCases.order

import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.repository.order.OrderRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class GetImportOrderCachedLotusUseCase @Inject constructor(
    private val repository: OrderRepository
) : UseCase<GetImportOrderCachedLotusUseCase.Input, ImportOrderModel>() {

    data class Input(
        val flowId: String,
        val sessionCode: String,
        val code: String,
        val locator: String,
        val surname: String
    )

    override suspend fun buildUseCase(input: Input): Either<ImportOrderModel, IberiaError> {
        /**
         * The names differ between Input and the repository: sessionCode goes as session.
         */
        val result = repository.getImportOrderCachedLotus(
            locator = input.locator,
            surname = input.surname,
            session = input.sessionCode,
            code = input.code,
            flowId = input.flowId
        )

        /**
         * The failure branch casts the throwable to IberiaError, so a throwable of any other type
         * raises ClassCastException from this call instead of becoming an Either failure.
         */
        return result.fold(
            onSuccess = { eitherSuccess(data = it) },
            onFailure = { eitherFailure(error = it as IberiaError) }
        )
    }
}
