/*
 * Turns each ExpressCheckoutAnalyticsEvent into calls on the injected analytics manager, matching
 * on the event type. Showing the bottom sheet sends an impression link event with an empty label,
 * followed by the numbered EQM event. Invoking the payment SDK sends a checkout event and then a
 * view event, both under the express_checkout screen name. Each button click sends a link event
 * whose label records whether the terms were accepted. sendLinkEvent builds every link event with
 * the ancillaries screen name and the express_checkout category, and only the action and label
 * differ.
 */
package com.quanorex.android.features.payment.screens.googlepay

import com.quanorex.android.common.common.analytics.AnalyticsParameters
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface

import javax.inject.Inject

class ExpressCheckoutAnalytics @Inject constructor(
    private val analyticsManager: IBAnalyticsManagerInterface,
) {
    fun emitAnalyticEvent(event: ExpressCheckoutAnalyticsEvent) {
        when (event) {
            is ExpressCheckoutAnalyticsEvent.OnBottomSheetShown -> {
                sendLinkEvent(IMPRESION_SI, "")
                analyticsManager.sendQuantumEvent(
                    EQM_AND_PAYMENT_EXPRESS_ID,
                    EQM_AND_PAYMENT_EXPRESS,
                    null
                )
            }
            is ExpressCheckoutAnalyticsEvent.OnInvokePaymentSDK -> {
                sendCheckOutEvent()
                sendViewEvent()
            }
            is ExpressCheckoutAnalyticsEvent.OnGooglePayClicked -> sendLinkEvent(
                action = GOOGLE_PAY,
                label = if (!event.termsAndConditionsAccepted) UNSAVED_TC else SAVED_TC
            )
            is ExpressCheckoutAnalyticsEvent.OnOtherPaymentMethodsClicked -> sendLinkEvent(
                action = OTHER_PAYMENT_METHODS,
                label = if (!event.termsAndConditionsAccepted) UNSAVED_TC else SAVED_TC
            )
        }
    }

    private fun sendViewEvent() {
        // The view event carries the booking process parameter alongside the express_checkout
        // screen name.
        analyticsManager.sendViewEvent(
            SCREEN_NAME_EC,
            mapOf(AnalyticsParameters.PROCESS_EP95 to PROCCESS_BOOKING)
        )
    }

    /**
     * Sends exactly these four parameters. For example, OnGooglePayClicked(false) yields screen
     * ancillaries, action "google pay", category express_checkout and label "unsavedt&c".
     */
    private fun sendLinkEvent(action: String, label: String) {
        analyticsManager.sendLinkEventWithOnlyTheseParams(
            mapOf(
                AnalyticsParameters.SCREEN_NAME_EP124 to SCREEN_NAME_ANCILLARIES,
                AnalyticsParameters.EVENT_ACTION_EP122 to action,
                AnalyticsParameters.EVENT_CATEGORY_EP121 to CATEGORY,
                AnalyticsParameters.EVENT_LABEL_EP123 to label
            )

        )
    }

    private fun sendCheckOutEvent() {
        analyticsManager.sendCheckout(
            screenName = SCREEN_NAME_EC
        )
    }

    companion object {
        private const val CATEGORY = "express_checkout"
        private const val GOOGLE_PAY = "google pay"
        private const val OTHER_PAYMENT_METHODS = "other_payment_methods"
        private const val SAVED_TC = "savedt&c"
        private const val UNSAVED_TC = "unsavedt&c"
        private const val IMPRESION_SI = "impresion si"
        private const val IMPRESION_PAGO = "impresion pago"
        private const val EQM_AND_PAYMENT_EXPRESS = "EQM AND PAYMENT EXPRESS"
        private const val EQM_AND_PAYMENT_EXPRESS_ID = 886
        private const val SCREEN_NAME_ANCILLARIES = "ancillaries"
        /**
         * This constant is not private, so code outside the class can read the express checkout
         * screen name.
         */
        const val SCREEN_NAME_EC = "express_checkout"
        private const val PROCCESS_BOOKING = "booking"
    }
}
