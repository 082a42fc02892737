/*
 * Navigation requests the form can emit: go back, go to confirmation with a payment argument key,
 * or open a webview URL flagged as payment or not.
 */
package com.quanorex.android.features.payment.screens.bizum

import com.quanorex.android.features.payment.navigation.PaymentNavArgKeys

sealed interface BizumFormNavigation {
    data object NavigateBack: BizumFormNavigation
    data class NavigateToConfirmation(val infoKey: PaymentNavArgKeys): BizumFormNavigation
    data class NavigateToWebview(val isForPayment: Boolean, val url: String): BizumFormNavigation
}
