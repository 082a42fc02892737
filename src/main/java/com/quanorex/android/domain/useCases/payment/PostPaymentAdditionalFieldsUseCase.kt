/*
 * Posts a payer's document type, document number and additional payment fields for one flow and
 * payment through the repository. The repository's Result is turned into the project's Either,
 * holding Unit or an IberiaError.
 */
package com.quanorex.android.domain.useCases.payment

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.entities.payment.PaymentAdditionalFields
import com.quanorex.android.domain.repository.payment.PaymentRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class PostPaymentAdditionalFieldsUseCase @Inject constructor(
    private val repository: PaymentRepository
) : UseCase<PostPaymentAdditionalFieldsUseCase.Input, Unit>() {

    data class Input(
        val documentType: String,
        val documentNumber: String,
        val additionalFields: PaymentAdditionalFields,
        val flowId: String,
        val paymentId: String
    )

    /**
     * The arguments are passed by name, so their order differing from Input has no effect.
     */
    override suspend fun buildUseCase(params: Input): Either<Unit, IberiaError> = repository.postPaymentAdditionFields(
        documentNumber = params.documentNumber,
        documentType = params.documentType,
        flowId = params.flowId,
        paymentId = params.paymentId,
        additionalFields = params.additionalFields
    ).fold({
        eitherSuccess(it)
    }, {
        // The cast expects every repository failure to be an IberiaError. Any other Throwable
        // makes this cast throw ClassCastException instead of producing an Either failure.
        eitherFailure(it as IberiaError)
    })
}
