/*
 * Two constants that tell which invoice confirmation case applies: a requested invoice or an
 * issued one.
 */
package com.quanorex.android.presentation.screens.invoice.confirmation

enum class InvoiceRequestConfirmationStatus {
    ON_CONFIRM_REQUESTED_INVOICE,
    ON_CONFIRM_ISSUED_INVOICE
}
