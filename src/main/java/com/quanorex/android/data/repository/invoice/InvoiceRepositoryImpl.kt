/*
 * Implements the invoice repository by calling InvoiceDataSource with a flow id and converting
 * models with InvoiceMapper in both directions: domain to DTO for requests, DTO to domain for
 * responses. Each outcome is wrapped with asResult.
 */
package com.quanorex.android.data.repository.invoice

import com.quanorex.android.data.mmb.invoice.datasource.InvoiceDataSource
import com.quanorex.android.data.mmb.invoice.dto.InvoiceMapper
import com.quanorex.android.data.repository.utils.asResult
import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel
import com.quanorex.android.domain.repository.invoice.InvoiceRepository
import javax.inject.Inject

/**
 * @see [InvoiceRepository]
 */
class InvoiceRepositoryImpl @Inject constructor(
    private val invoiceDataSource: InvoiceDataSource
) : InvoiceRepository {

    override suspend fun getInvoiceDetails(flowId: String) = asResult {
        invoiceDataSource.getInvoiceDetail(flowId = flowId).map { dto ->
            InvoiceMapper.toDomain(dto)
        }
    }

    override suspend fun setInvoiceIssue(
        flowId: String,
        issue: List<InvoiceModel.InvoiceIssueModel>
    ) = asResult {
        invoiceDataSource.setInvoiceIssue(
            flowId = flowId,
            invoiceIssue = InvoiceMapper.toDto(issue)
        ).let {
            // A null response is not treated as an error. It yields EmptyResult, so callers can
            // tell a success with no body apart from a mapped result.
            if (it == null) InvoiceModel.InvoiceResultModel.EmptyResult
            else InvoiceMapper.toDomain(it)
        }
    }

    override suspend fun setInvoiceDuplicate(
        flowId: String,
        duplicate: InvoiceModel.InvoiceDuplicateModel
    ) = asResult {
        invoiceDataSource.setInvoiceDuplicate(
            flowId = flowId,
            invoiceDuplicate = InvoiceMapper.toDto(duplicate)
        ).let {
            // Same null handling as setInvoiceIssue: a null response becomes EmptyResult.
            if (it == null) InvoiceModel.InvoiceResultModel.EmptyResult
            else InvoiceMapper.toDomain(it)
        }
    }
}
