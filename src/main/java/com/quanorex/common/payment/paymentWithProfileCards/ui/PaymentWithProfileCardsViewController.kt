/*
 * Screen contract for paying with saved profile cards, adding a full view-model refresh, an
 * expiration picker that returns a CardExpiration through a callback, and navigation to the
 * payment form.
 */
package com.quanorex.common.payment.paymentWithProfileCards.ui

import com.quanorex.common.payment.common.logic.viewmodel.CardExpiration
import com.quanorex.common.payment.common.ui.BasePaymentViewController
import com.quanorex.common.payment.paymentWithProfileCards.logic.viewmodel.PaymentWithProfileCardsViewModel

interface PaymentWithProfileCardsViewController : BasePaymentViewController {

    fun update(paymentWithProfileCardsViewModel: PaymentWithProfileCardsViewModel)
    fun showExpirationPickerDialog(onExpirationListener: (CardExpiration) -> Unit)
    fun navigateToPaymentForm()
}
