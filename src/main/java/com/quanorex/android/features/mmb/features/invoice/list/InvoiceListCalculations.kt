/*
 * Maps a domain invoice detail into the row model the invoice list shows. It derives a status, the
 * display texts and a formatted amount in one pass.
 */
package com.quanorex.android.features.mmb.features.invoice.list

import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel
import com.quanorex.android.features.mmb.features.invoice.components.InvoiceRequestItemModel
import com.quanorex.android.features.mmb.features.invoice.components.InvoiceRequestStatus

class InvoiceListCalculations {
    fun getInvoiceDetailUi(invoice: InvoiceModel.InvoiceDetailModel): InvoiceDetail {
        // Only two statuses come out of this: ISSUED when the invoice reports itself issued, and
        // NONE otherwise.
        val invoiceRequestStatus = when {
            invoice.isInvoiceIssued() -> InvoiceRequestStatus.ISSUED
            else -> InvoiceRequestStatus.NONE
        }
        // A missing ticket data block or amount is formatted as 0.0, while the currency is passed
        // on even when it is null.
        val currency = CurrencyUtils.getAsString(invoice.extraTicketData?.invoiceAmount?.amount ?: 0.0, invoice.extraTicketData?.currency)

        // The ticket number becomes the row id. A missing route or ticket type concept becomes an
        // empty string, and every row starts unchecked.
        return InvoiceDetail(
            id = invoice.ticket.ticketNumber,
            status = invoiceRequestStatus,
            invoiceRequestItem = InvoiceRequestItemModel(
                title = invoice.extraTicketData?.route ?: "",
                description = invoice.extraTicketData?.ticketType?.concept ?: "",
                total = currency
            ),
            checked = false
        )
    }
}
