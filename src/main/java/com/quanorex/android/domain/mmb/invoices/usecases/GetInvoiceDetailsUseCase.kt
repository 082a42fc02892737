/*
 * Loads the invoice details for one flow and turns the repository's Result into the Either that
 * UseCase expects. The input string goes through unchanged as the flow id, and the list comes back
 * as is on success.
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

class GetInvoiceDetailsUseCase @Inject constructor(
    private val invoiceRepository: InvoiceRepository
) : UseCase<String, List<InvoiceModel.InvoiceDetailModel>>() {

    override suspend fun buildUseCase(input: String): Either<List<InvoiceModel.InvoiceDetailModel>, IberiaError> =
        invoiceRepository.getInvoiceDetails(flowId = input).run {
            // The throwable is cast to IberiaCommonError, so the repository must fail only with
            // that type or the cast throws ClassCastException; getOrThrow is reached only when
            // exceptionOrNull was null, so it cannot throw.
            exceptionOrNull()?.let {
                eitherFailure(it as IberiaCommonError)
            } ?: eitherSuccess(getOrThrow())
        }

}
