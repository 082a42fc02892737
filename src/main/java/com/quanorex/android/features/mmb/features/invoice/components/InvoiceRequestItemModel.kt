/*
 * Holds the three display strings that RequestItemDetail shows, one line each.
 */
package com.quanorex.android.features.mmb.features.invoice.components

data class InvoiceRequestItemModel(
    val title: String,
    val description: String,
    val total: String
)
