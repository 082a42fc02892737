/*
 * Defines the calls the on-hold presenter makes on its screen: render the view model and the
 * countdown, navigate to detail, price breakdown, payment, cancellation or a URL, and run Google
 * Pay setup, the express sheet and payment. The lambdas given to showExpressCheckout and
 * launchGooglePay carry the user's outcome back to the caller.
 */
package com.quanorex.trips.onhold.ui

import com.quanorex.android.common.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.core.ui.base.BaseViewController
import com.quanorex.trips.onhold.logic.viewmodel.OnHoldCountdown
import com.quanorex.trips.onhold.logic.viewmodel.OnHoldViewModel

interface OnHoldViewController : BaseViewController {

    fun update(onHoldViewModel: OnHoldViewModel)
    fun updateCountdown(onHoldCountdown: OnHoldCountdown)
    fun navigateToOnHoldCanceled()
    fun navigateToDetail()
    /**
     * Callers that leave out externalBrowser get false, which the activity handles with its in-app
     * web screen.
     */
    fun launchUrl(url: String, externalBrowser: Boolean = false)
    fun navigateToPriceBreakdown()
    fun navigateToPaymentScreen(buildPaymentDataBridge: PaymentDataBridge)
    fun initGooglePay(countryCode: String, checkExpressPayment: Boolean)
    fun showExpressCheckout(paymentMethods: AvailablePaymentMethods?, pay: (Boolean) -> Unit, otherMethods: (Boolean) -> Unit)
    fun launchGooglePay(total: Double, currency: String, onFinished: (via: String, token: String) -> Unit)
    fun showSurveyToast()
}
