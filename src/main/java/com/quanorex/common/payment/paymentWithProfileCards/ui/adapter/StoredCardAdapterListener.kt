/*
 * Callbacks that a stored-card page raises for CVV help, field edits and expiration taps.
 */
package com.quanorex.common.payment.paymentWithProfileCards.ui.adapter

import com.quanorex.common.payment.common.ui.BasePaymentViewController

interface StoredCardAdapterListener {
    fun showCvvInfo()
    fun onFieldChanged(id: BasePaymentViewController.Id, value: Any?)
    fun showExpirationPickerDialog()
}
