/*
 * Holds one invoice list row: its identifier, its issue status, the item shown for it, and a
 * checked flag that may be null.
 */
package com.quanorex.android.presentation.screens.invoice.list

import com.quanorex.android.presentation.components.invoice.InvoiceRequestItemModel
import com.quanorex.android.presentation.components.invoice.InvoiceRequestStatus

data class InvoiceDetail(
    val id: String,
    val status: InvoiceRequestStatus,
    val invoiceRequestItem: InvoiceRequestItemModel,
    val checked: Boolean?
)
