/*
 * Lists the express checkout actions that ExpressCheckoutAnalytics reports. Each click event
 * carries whether the terms were accepted, and that value selects its label.
 */
package com.quanorex.android.features.payment.screens.googlepay

sealed class ExpressCheckoutAnalyticsEvent {
    object OnBottomSheetShown : ExpressCheckoutAnalyticsEvent()
    data class OnGooglePayClicked(val termsAndConditionsAccepted: Boolean) : ExpressCheckoutAnalyticsEvent()
    data class OnOtherPaymentMethodsClicked(val termsAndConditionsAccepted: Boolean) : ExpressCheckoutAnalyticsEvent()
    object OnInvokePaymentSDK : ExpressCheckoutAnalyticsEvent()
}
