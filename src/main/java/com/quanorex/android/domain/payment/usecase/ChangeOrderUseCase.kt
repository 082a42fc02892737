/*
 * Submits a flight change order to the payment repository and turns the repository result into the
 * domain Either. A failure becomes the error side and a success carries the returned
 * ChangeOrderModel. buildUseCase is the single override the UseCase base requires, and it takes
 * the request wrapped in Input.
 */
package com.quanorex.android.domain.payment.usecase

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.order.flightchange.ChangeOrderRequest
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.payment.entities.flightchange.ChangeOrderModel
import com.quanorex.android.domain.payment.repository.PaymentRepository
import javax.inject.Inject

class ChangeOrderUseCase @Inject constructor(
    private val repository: PaymentRepository
) : UseCase<ChangeOrderUseCase.Input, ChangeOrderModel>() {

    data class Input(
        val changeOrderRequest: ChangeOrderRequest
    )

    override suspend fun buildUseCase(input: Input): Either<ChangeOrderModel, IberiaError> {
        val changeOrderResponse = repository.changeOrder(input.changeOrderRequest)
        /**
         * The return inside this lambda leaves buildUseCase itself, so on failure the method exits
         * here with the repository error. The success path below runs only when a value is
         * present.
         */
        changeOrderResponse.getOrElse {
            return eitherFailure(it as IberiaCommonError)
        }

        /**
         * getOrThrow cannot throw here, because the failure case has already returned above.
         */
        return eitherSuccess(changeOrderResponse.getOrThrow())
    }
}
