/*
 * Groups a flow id with two invoice lists of different element types, compared field-by-field as a
 * data class.
 */
package com.quanorex.android.features.mmb.features.invoice.list

import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel

data class RequestInvoice(
  val flowId: String,
  val invoices: List<InvoiceDetail>,
  val invoiceList: List<InvoiceModel.InvoiceDetailModel>
)
