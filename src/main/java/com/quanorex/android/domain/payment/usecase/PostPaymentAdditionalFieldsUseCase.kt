/*
 * Posts a payment's additional-field request to the repository. It turns the repository's Result
 * into the Either shape the UseCase base expects: Unit on success, the error on failure.
 * PostIssuePaymentUseCase calls it through execute before paying the order.
 */
package com.quanorex.android.domain.payment.usecase

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.payment.entities.PaymentAdditionalFieldRequest
import com.quanorex.android.domain.payment.repository.PaymentRepository

import javax.inject.Inject

class PostPaymentAdditionalFieldsUseCase @Inject constructor(
    private val repository: PaymentRepository
) : UseCase<PostPaymentAdditionalFieldsUseCase.Input, Unit>(){


    override suspend fun buildUseCase(params: Input): Either<Unit, IberiaError> {

        val responseIn = repository.postPaymentAdditionFields(params.requestAdditionalField, params.flowId, params.paymentId)
        // The success payload is dropped, so callers learn only that the post completed.
        return responseIn.fold(
                onSuccess = {eitherSuccess(Unit)},
                onFailure = {eitherFailure( it as IberiaCommonError)} ,
            )
    }

    /**
     * The fields go to postPaymentAdditionFields in this order: request, flowId, paymentId.
     */
    data class Input(val requestAdditionalField: PaymentAdditionalFieldRequest, val flowId: String,val paymentId: String)
}
