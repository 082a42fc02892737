/*
 * Bundles a flow id with the invoice details to request; implementing Serializable lets it be
 * passed as a serialized argument.
 */
package com.quanorex.android.features.mmb.features.invoice

import com.quanorex.android.domain.mmb.invoices.entities.InvoiceModel
import java.io.Serializable

internal data class InvoiceRequestNavigationModel(
    val flowId: String,
    val invoiceList: List<InvoiceModel.InvoiceDetailModel>,
) : Serializable
