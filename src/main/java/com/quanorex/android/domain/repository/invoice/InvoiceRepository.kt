package com.quanorex.android.domain.repository.invoice

import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel

interface InvoiceRepository {

    /**
     * Every call here may succeed with null, and both setters also accept a null payload.
     */
    suspend fun getInvoiceDetails(flowId: String): Result<List<InvoiceModel.InvoiceDetailModel>?>

    suspend fun setInvoiceIssue(
        flowId: String,
        issue: List<InvoiceModel.InvoiceIssueModel>?
    ): Result<InvoiceModel.InvoiceResultModel?>

    suspend fun setInvoiceDuplicate(
        flowId: String,
        duplicate: InvoiceModel.InvoiceDuplicateModel?
    ): Result<InvoiceModel.InvoiceResultModel?>

}
