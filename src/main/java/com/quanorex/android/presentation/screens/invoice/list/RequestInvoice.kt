package com.quanorex.android.presentation.screens.invoice.list

import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel

/**
 * Groups a flow identifier with two invoice lists; data-class equality compares all three
 * properties, lists by content.
 */
data class RequestInvoice(
    val flowId: String,
    val invoices: List<InvoiceDetail>,
    val invoiceList: List<InvoiceModel.InvoiceDetailModel>
)
