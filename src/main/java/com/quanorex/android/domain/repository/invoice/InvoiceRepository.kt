package com.quanorex.android.domain.repository.invoice

import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel

interface InvoiceRepository {

    /**
     * getInvoiceDetails may succeed with null; both setters take a non-null payload and succeed
     * with a result.
     */
    suspend fun getInvoiceDetails(flowId: String): Result<List<InvoiceModel.InvoiceDetailModel>?>

    suspend fun setInvoiceIssue(
        flowId: String,
        issue: List<InvoiceModel.InvoiceIssueModel>
    ): Result<InvoiceModel.InvoiceResultModel>

    suspend fun setInvoiceDuplicate(
        flowId: String,
        duplicate: InvoiceModel.InvoiceDuplicateModel
    ): Result<InvoiceModel.InvoiceResultModel>

}
