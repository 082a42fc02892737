/*
 * Enumerates two confirmation events, one for a requested invoice and one for an issued invoice.
 */
package com.quanorex.android.features.mmb.features.invoice.confirmation

enum class InvoiceRequestConfirmationStatus {
    ON_CONFIRM_REQUESTED_INVOICE,
    ON_CONFIRM_ISSUED_INVOICE
}
