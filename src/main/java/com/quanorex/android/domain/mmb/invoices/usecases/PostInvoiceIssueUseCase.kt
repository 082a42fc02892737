/*
 * Sends a list of invoice issues for a flow and maps the repository's Result onto Either, the same
 * way as the duplicate use case. Input carries the flow id and the list, and both are handed to
 * setInvoiceIssue by name. The list is passed through without filtering, so an empty list still
 * reaches the repository.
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

class PostInvoiceIssueUseCase @Inject constructor(
    private val invoiceRepository: InvoiceRepository
) : UseCase<PostInvoiceIssueUseCase.Input, InvoiceModel.InvoiceResultModel>() {

    override suspend fun buildUseCase(input: Input): Either<InvoiceModel.InvoiceResultModel, IberiaError> =
        invoiceRepository.setInvoiceIssue(
            flowId = input.flowId,
            issue = input.issue
        ).run {
            // The failure branch relies on every repository error being an IberiaCommonError,
            // because the cast throws for any other type. On success, getOrThrow simply returns
            // the result model.
            exceptionOrNull()?.let {
                eitherFailure(error = it as IberiaCommonError)
            } ?: eitherSuccess(data = getOrThrow())
        }

    /**
     * Holds the flow id and the issue list as the single input UseCase accepts.
     */
    data class Input(
        val flowId: String,
        val issue: List<InvoiceModel.InvoiceIssueModel>
    )
}
