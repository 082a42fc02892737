/*
 * Runs a payment through the cloud payment repository and turns its outcome into the Either that
 * UseCase expects. buildUseCase calls doPayment once and folds the result. A result that carries
 * an id is returned as success. Repository failures are passed on as IberiaCommonError.
 */
package com.quanorex.android.domain.payment.usecase

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.payment.entities.dopayment.PaymentCloudResult
import com.quanorex.android.domain.payment.entities.dopayment.PaymentInfo
import com.quanorex.android.domain.payment.repository.PaymentCloudRepository
import javax.inject.Inject

class DoPaymentUseCase @Inject constructor(
    private val repository: PaymentCloudRepository
) : UseCase<PaymentInfo, PaymentCloudResult>() {

    /**
     * The body is a single expression that refolds the repository's Either into a new one, so
     * callers see a success only when the id check below passes.
     */
    override suspend fun buildUseCase(input: PaymentInfo): Either<PaymentCloudResult, IberiaError> = repository.doPayment(input)
        .fold(
            onSuccess = { paymentCloudResult ->
                // A result without an id is treated as an unknown error
                if (paymentCloudResult.id.isEmpty()) {
                    // isEmpty is true only for a zero-length id, so an id made of spaces still
                    // counts as present and reaches the success branch.
                    eitherFailure(IberiaCommonError.CommonError.Unknown)
                } else {
                    eitherSuccess(paymentCloudResult)
                }
            },
            onFailure = { error ->
                eitherFailure(error as IberiaCommonError)
            }
        )
}
