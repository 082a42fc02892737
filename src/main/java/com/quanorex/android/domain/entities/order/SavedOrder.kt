/*
 * Holds an order with its locator, surname and invoice-request flag.
 */
package com.quanorex.android.domain.entities.order

data class SavedOrder(
    val locator: String,
    val surname: String,
    val order: Order,
    val isInvoiceRequestAllowed: Boolean
)
