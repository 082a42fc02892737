/*
 * Immutable invoice request row data; total is a String, not a number.
 */
package com.quanorex.android.presentation.components.invoice

data class InvoiceRequestItemModel(
    val title:String,
    val description: String,
    val total: String)
