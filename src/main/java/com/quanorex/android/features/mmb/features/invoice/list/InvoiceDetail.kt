/*
 * Holds one row of the invoice list: the ticket identifier, the issue status, the texts to display
 * and an optional checked flag.
 */
package com.quanorex.android.features.mmb.features.invoice.list

import com.quanorex.android.features.mmb.features.invoice.components.InvoiceRequestItemModel
import com.quanorex.android.features.mmb.features.invoice.components.InvoiceRequestStatus

data class InvoiceDetail(
    val id: String,
    val status: InvoiceRequestStatus,
    val invoiceRequestItem: InvoiceRequestItemModel,
    val checked: Boolean?
)
