/*
 * Turns a domain invoice detail into the row model that the invoice list shows.
 */
package com.quanorex.android.presentation.screens.invoice.list

import com.quanorex.android.common.common.utils.CurrencyUtils
import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel
import com.quanorex.android.presentation.components.invoice.InvoiceRequestItemModel
import com.quanorex.android.presentation.components.invoice.InvoiceRequestStatus

class InvoiceListCalculations {

    /**
     * The ticket number becomes the row id. The status is ISSUED only when isInvoiceIssued() is
     * true, otherwise NONE. If the extra ticket data is missing, route and concept become empty
     * strings and the amount becomes 0.0, passed with a possibly null currency. The checked flag
     * always starts false.
     */
    fun getInvoiceDetailUi(invoice: InvoiceModel.InvoiceDetailModel) = InvoiceDetail(
        invoice.ticket.ticketNumber,
        if (invoice.isInvoiceIssued()) InvoiceRequestStatus.ISSUED else InvoiceRequestStatus.NONE,
        InvoiceRequestItemModel(
            invoice.extraTicketData?.route.orEmpty(),
            invoice.extraTicketData?.ticketType?.concept.orEmpty(),
            CurrencyUtils.getAsString(
                invoice.extraTicketData?.invoiceAmount?.amount ?: 0.0,
                invoice.extraTicketData?.currency
            )
        ),
        false
    )
}
