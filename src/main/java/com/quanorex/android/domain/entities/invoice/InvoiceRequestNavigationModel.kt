/*
 * Serializable navigation payload carrying a flow id and the invoice details to request.
 */
package com.quanorex.android.domain.entities.invoice

import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel
import java.io.Serializable

data class InvoiceRequestNavigationModel(
    val flowId: String,
    val invoiceList: List<InvoiceModel.InvoiceDetailModel>
) : Serializable
