/*
 * Implements the invoice repository by passing domain requests through InvoiceMapper to
 * InvoiceDataSource and mapping the replies back, with each call keyed by a flow id. Every method
 * runs its work inside asResult, so callers receive a Result instead of the raw value.
 */
package com.quanorex.android.data.mmb.invoice.repository

import com.quanorex.android.data.core.utils.asResult
import com.quanorex.android.data.mmb.invoice.datasource.InvoiceDataSource
import com.quanorex.android.data.mmb.invoice.dto.InvoiceMapper
import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel
import com.quanorex.android.domain.mmb.invoices.repository.InvoiceRepository
import javax.inject.Inject

class InvoiceRepositoryImpl @Inject constructor(
    private val invoiceDataSource: InvoiceDataSource
) : InvoiceRepository {

    override suspend fun getInvoiceDetails(
        flowId: String
    ): Result<List<InvoiceModel.InvoiceDetailModel>> =
        asResult {
            // Each detail DTO from the source becomes an InvoiceDetailModel, and the list order is
            // kept.
            invoiceDataSource
                .getInvoiceDetail(
                    flowId = flowId
                )
                .map(InvoiceMapper::toDomain)
        }

    override suspend fun setInvoiceIssue(
        flowId: String,
        issue: List<InvoiceModel.InvoiceIssueModel>
    ): Result<InvoiceModel.InvoiceResultModel> =
        asResult {
            invoiceDataSource
                .setInvoiceIssue(
                    flowId = flowId,
                    invoiceIssue = InvoiceMapper.toDto(issue)
                )
                .let { response ->
                    if (response == null) {
                        // A null reply from the data source yields EmptyResult without calling the
                        // mapper.
                        InvoiceModel.InvoiceResultModel.EmptyResult
                    } else {
                        // The mapper turns each ticket outcome in the reply into a TicketResult
                        // marked SUCCESS or FAILURE.
                        InvoiceMapper.toDomain(response)
                    }
                }
        }

    override suspend fun setInvoiceDuplicate(
        flowId: String,
        duplicate: InvoiceModel.InvoiceDuplicateModel
    ): Result<InvoiceModel.InvoiceResultModel> =
        asResult {
            // The duplicate request is converted to a DTO before the call, and the reply is
            // handled the same way as for an issue request.
            invoiceDataSource
                .setInvoiceDuplicate(
                    flowId = flowId,
                    invoiceDuplicate = InvoiceMapper.toDto(duplicate)
                )
                .let { response ->
                    if (response == null) {
                        InvoiceModel.InvoiceResultModel.EmptyResult
                    } else {
                        InvoiceMapper.toDomain(response)
                    }
                }
        }
}
