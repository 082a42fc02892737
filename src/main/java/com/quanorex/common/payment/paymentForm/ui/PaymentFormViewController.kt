package com.quanorex.common.payment.paymentForm.ui

import com.quanorex.common.payment.common.ui.BasePaymentViewController
import com.quanorex.common.payment.paymentForm.logic.viewmodel.PaymentFormViewModel

/**
 * Defines what a payment form viewcontroller should do
 */
interface PaymentFormViewController : BasePaymentViewController {

	/**
	 * Navigates to pay with the saved cards for the user
	 */
	fun navigateToPaymentWithProfileCards()

	/**
	 * Navigates to the paypal webview page
	 */
	fun navigateToPaypal(checkoutURL: String)

	/**
	 * Draws the view state given by the [PaymentFormViewModel]
	 */
	fun update(paymentFormViewModel: PaymentFormViewModel)
}
