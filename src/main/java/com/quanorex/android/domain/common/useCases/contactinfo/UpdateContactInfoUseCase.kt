/*
 * Sends updated passenger contact details for an order to the order repository and turns the
 * repository's Kotlin Result into the domain Either, with the resulting ImportOrderModel as the
 * success value.
 */
package com.quanorex.android.domain.common.useCases.contactinfo

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.mmb.contactinfo.PassengersContactInfoModel
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.repository.order.OrderRepository
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import javax.inject.Inject

class UpdateContactInfoUseCase @Inject constructor(
    private val orderRepository: OrderRepository,
) : UseCase<UpdateContactInfoUseCase.Input, ImportOrderModel>() {

    override suspend fun buildUseCase(input: Input): Either<ImportOrderModel, IberiaError> {
        // The input's flowId is passed as the repository's orderId.
        val response = orderRepository.updateContactInfo(
            orderId = input.flowId,
            request = input.request
        )

        // getOrThrow cannot throw in this branch because isSuccess was checked first.
        return if (response.isSuccess) {
            eitherSuccess(response.getOrThrow())
        } else {
            // The failure is expected to be an IberiaCommonError, and it is handed on unchanged as
            // the error side.
            eitherFailure(response.exceptionOrNull() as IberiaCommonError)
        }
    }

    data class Input(val flowId: String, val request: PassengersContactInfoModel)
}
