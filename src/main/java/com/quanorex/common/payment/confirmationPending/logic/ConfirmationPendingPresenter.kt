/*
 * Runs the screen shown when a payment has been issued but its confirmation is still pending. On
 * attach it builds the view model from the shared payment state's issue-order response and its
 * accepted card types. It then sends one analytics screen event, which depends on the concrete
 * state type (booking, check-in or trips) and on the on-hold flags. A back press asks for
 * confirmation before going home, and the new-booking button opens booking start.
 */
package com.quanorex.common.payment.confirmationPending.logic

import com.quanorex.android.R
import com.quanorex.booking.common.logic.BookingState
import com.quanorex.checkin.models.CheckinState
import com.quanorex.common.payment.common.logic.SuitableForPaymentState
import com.quanorex.common.payment.confirmationPending.logic.viewModels.ConfirmationPendingViewModelBuilder
import com.quanorex.common.payment.confirmationPending.ui.PaymentConfirmationPendingViewController
import com.quanorex.core.analytics.IBAnalyticsManager
import com.quanorex.core.entities.payment.CreditCardType
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.utils.Lists
import com.quanorex.core.utils.LocalizationUtils
import com.quanorex.trips.common.logic.TripsState

import javax.inject.Inject

class ConfirmationPendingPresenter @Inject constructor(
    private val state: SuitableForPaymentState,
    private val confirmationPendingViewModelBuilder: ConfirmationPendingViewModelBuilder,
    private val localizationUtils: LocalizationUtils,
    private val IBAnalyticsManager: IBAnalyticsManager,
) : BasePresenter<PaymentConfirmationPendingViewController>() {

    /**
     * This always returns true, so attaching does not depend on what the state contains.
     */
    override fun hasRequiredState(): Boolean = true

    override fun afterAttach() {
        super.afterAttach()

        // An absent paymentMethodsResponse or iberiaPayPaymentMethod gives an empty card-type
        // list, so the builder is never handed null.
        val types =  if(state.paymentMethodsResponse?.iberiaPayPaymentMethod != null)  state.paymentMethodsResponse!!.iberiaPayPaymentMethod!!.types  else  Lists.of<CreditCardType>()


        view?.update(confirmationPendingViewModelBuilder.build(state.issueOrderResponse!!,types))

        // The state type chooses the event family: booking and check-in send booking views, and
        // trips sends MMB views.
        if (state is BookingState) {
            // Either hold flag leads to the on-hold event, and freeOnHold is passed as its second
            // argument. For example, paymentOnHold true with freeOnHold false sends the on-hold
            // event with false.
            if (state.freeOnHold || state.paymentOnHold){
                IBAnalyticsManager.sendOnHoldView(
                    "confirmacion pago/error comunicacion",
                    state.freeOnHold
                )
            }else {
                IBAnalyticsManager.sendBookingView(
                    "confirmacion pago/error comunicacion")
            }

        } else if (state is CheckinState) {
            IBAnalyticsManager.sendBookingView(
                "confirmacion pago/error comunicacion")
        }else if (state is TripsState) {
            // In the trips flow, the retrieved order's isOnHold flag chooses between the screen
            // name with the OH suffix and the one without it.
            state.retrieveOrderResponse!!.let {
                if (it.isOnHold){
                    IBAnalyticsManager.sendMMBView(
                        "confirmacion pago/error comunicacion OH")
                }else {
                    IBAnalyticsManager.sendMMBView(
                        "confirmacion pago/error comunicacion")
                }
            }

        }


    }

    fun onBackPressed() {
        // The first callback navigates home and the second dismisses the alert through hideError.
        view?.showError(
            localizationUtils.get(R.string.alert_title_info),
            localizationUtils.get(R.string.alert_message_go_home),
            {
                view?.navigateToHome()
            },
            {
                hideError()
            }
        )
    }

    fun onNewBookingButtonClick() {
        view?.navigateToBookingStart()
    }
}
