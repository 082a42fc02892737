/*
 * Declares the contract for a payment-confirmation presenter bound to
 * PaymentConfirmationViewController, with button, back and app-rating callbacks, and
 * InteractionState for remembering which action waits behind the rating dialog.
 */
package com.quanorex.common.payment.confirmation.logic

import com.quanorex.common.payment.confirmation.ui.PaymentConfirmationViewController
import com.quanorex.common.views.AppRatingDialog
import com.quanorex.core.presenters.BasePresenter

abstract class ConfirmationPresenter : BasePresenter<PaymentConfirmationViewController>() {

    enum class InteractionState { NONE, SEARCH, CHECKIN, TRIP, BACK }

    abstract fun onNewSearchClick()
    abstract fun onThirdButtonClick()
    abstract fun onMyTripClick()
    abstract fun onAppRatingFinished(state: AppRatingDialog.FinalState)
    abstract fun onBackPressed()
}
