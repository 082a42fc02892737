/*
 * Builds a Google Pay payment data request from the total, country and currency code, and emits
 * the launch event only when a request was actually built.
 */
package com.quanorex.android.features.payment.screens.paymentmethods

import com.quanorex.android.features.payment.common.utils.googlepay.GooglePayUtils

internal suspend fun PaymentMethodsViewModel.requestGooglePay(total: Double) {
    val paymentDataRequestJson = GooglePayUtils.getPaymentDataRequest(
        price = total.toString(),
        countryCode = data.country,
        currencyCode = data.currency.code.orEmpty()
    )
    paymentDataRequestJson?.let {
        _event.emit(Event.LaunchGooglePay(it))
    }
}
