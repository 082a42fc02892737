/*
 * Submits a duplicate-invoice request for a flow and converts the repository's Result into Either.
 * The flow id and the duplicate model travel together in Input, which is unpacked into the
 * repository's two named arguments. The repository's result model is passed back as is.
 */
package com.quanorex.android.domain.mmb.invoices.usecases

import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.usecase.UseCase
import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel
import com.quanorex.android.domain.mmb.invoices.repository.InvoiceRepository
import javax.inject.Inject

class PostInvoiceDuplicateUseCase @Inject constructor(
    private val invoiceRepository: InvoiceRepository,
) : UseCase<PostInvoiceDuplicateUseCase.Input, InvoiceModel.InvoiceResultModel>() {

    override suspend fun buildUseCase(input: Input): Either<InvoiceModel.InvoiceResultModel, IberiaError> =
        invoiceRepository.setInvoiceDuplicate(
            flowId = input.flowId,
            duplicate = input.duplicate
        ).run {
            // A failed Result yields a failure Either holding the exception cast to
            // IberiaCommonError, and any other throwable type makes that cast throw. A successful
            // Result has no exception, so getOrThrow returns its value.
            exceptionOrNull()?.let {
                eitherFailure(error = it as IberiaCommonError)
            } ?: eitherSuccess(data = getOrThrow())
        }

    /**
     * Bundles both arguments because UseCase takes a single input.
     */
    data class Input(
        val flowId: String,
        val duplicate: InvoiceModel.InvoiceDuplicateModel
    )
}
