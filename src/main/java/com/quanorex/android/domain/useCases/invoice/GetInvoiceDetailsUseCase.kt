/*
 * Fetches the invoice detail lines for the input string from the repository and returns them as
 * this use case's Either result.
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

class GetInvoiceDetailsUseCase @Inject constructor(
    private val invoiceRepository: InvoiceRepository
) : UseCase<String, List<InvoiceModel.InvoiceDetailModel>>() {

    /**
     * A null list on success becomes an empty list, so callers never get null. A failure is cast
     * to IberiaError and passed on as the failure branch.
     */
    override suspend fun buildUseCase(input: String): Either<List<InvoiceModel.InvoiceDetailModel>, IberiaError> =
        invoiceRepository.getInvoiceDetails(input)
            .fold({ eitherSuccess(it.orEmpty()) }, { eitherFailure(it as IberiaError) })

}
