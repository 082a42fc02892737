/*
 * Sealed set of screen events, each naming a destination or action plus the data it needs: a URL,
 * a PaymentNavArgKeys value or a Google Pay request; a when over Event can cover every case
 * without else.
 */
package com.quanorex.android.features.payment.screens.paymentmethods

import com.google.android.gms.wallet.PaymentDataRequest
import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethodType
import com.quanorex.android.features.payment.navigation.PaymentNavArgKeys

sealed class Event {
    data class GoToWebview(val url: String) : Event()
    data object GoBack : Event()
    data object ShowDisclaimer : Event()
    data object ShowFlightInfo : Event()
    data object ShowAvios : Event()
    data class GoToVoucher(val infoKey: PaymentNavArgKeys) : Event()
    /**
     * Unlike the single-key voucher and confirmation events, this pairs the selected payment
     * method type with its key.
     */
    data class GoToPaymentMethod(
        val paymentMethodType: PaymentMethodType,
        val infoId: PaymentNavArgKeys
    ) : Event()

    data class GoToConfirmation(val infoKey: PaymentNavArgKeys) : Event()
    /**
     * Carries the request the Google Pay payment sheet is launched with.
     */
    data class LaunchGooglePay(val request: PaymentDataRequest): Event()
}
