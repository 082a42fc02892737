/*
 * Defines the actions the invoice list can raise: checking or unchecking all rows, toggling one
 * row, or continuing with an issued invoice.
 */
package com.quanorex.android.features.mmb.features.invoice.list

sealed interface InvoiceListAction {
    data class OnCheckAll(val check: Boolean): InvoiceListAction
    data class OnInvoiceChecked(val check: Boolean, val invoice: InvoiceDetail): InvoiceListAction
    data class OnContinueWithIssuedInvoice(val invoice: InvoiceDetail): InvoiceListAction
}
