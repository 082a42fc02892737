/*
 * Sends a list of invoice issue entries for a flow to the repository and passes its result model
 * through unchanged on success. A failure is cast to IberiaError.
 */
package com.quanorex.android.domain.useCases.invoice

import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.eitherFailure
import com.quanorex.android.domain.core.eitherSuccess
import com.quanorex.android.domain.entities.error.IberiaError
import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel
import com.quanorex.android.domain.repository.invoice.InvoiceRepository
import com.quanorex.android.domain.useCases.UseCase
import javax.inject.Inject

class PostInvoiceIssueUseCase @Inject constructor(
    private val invoiceRepository: InvoiceRepository
) : UseCase<PostInvoiceIssueUseCase.Input, InvoiceModel.InvoiceResultModel>() {

    /**
     * Splits Input into the flow id and the issue list, in the order the repository method takes
     * them.
     */
    override suspend fun buildUseCase(input: Input): Either<InvoiceModel.InvoiceResultModel, IberiaError> =
        invoiceRepository.setInvoiceIssue(input.flowId, input.issue)
            .fold({ eitherSuccess(it) }, { eitherFailure(it as IberiaError) })

    /**
     * Carries several issue entries in one call, unlike the duplicate use case, which sends one
     * model.
     */
    data class Input(val flowId: String, val issue: List<InvoiceModel.InvoiceIssueModel>)
}
