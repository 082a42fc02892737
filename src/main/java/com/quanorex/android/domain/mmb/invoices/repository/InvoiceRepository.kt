/*
 * Declares the suspending contract for reading invoice details and submitting duplicate or issue
 * requests, each keyed by a flow id, with results wrapped in a Kotlin Result that the use cases in
 * this package turn into Either values.
 */
package com.quanorex.android.domain.mmb.invoices.repository

import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel

interface InvoiceRepository {

    suspend fun getInvoiceDetails(flowId: String): Result<List<InvoiceModel.InvoiceDetailModel>>

    suspend fun setInvoiceDuplicate(
        flowId: String,
        duplicate: InvoiceModel.InvoiceDuplicateModel
    ): Result<InvoiceModel.InvoiceResultModel>

    suspend fun setInvoiceIssue(
        flowId: String,
        issue: List<InvoiceModel.InvoiceIssueModel>
    ): Result<InvoiceModel.InvoiceResultModel>
}
