/*
 * Lists the navigation outcomes of the credit card form; because the interface is sealed, a when
 * over it can be exhaustive.
 */
package com.quanorex.android.features.payment.screens.creditCard

import com.quanorex.android.features.payment.navigation.PaymentNavArgKeys

sealed interface CreditCardFormNavigation {
    data class NavigateToConfirmation(val infoKey: PaymentNavArgKeys) : CreditCardFormNavigation
    data class NavigateToWebview(val url: String) : CreditCardFormNavigation

    data object NavigateBack : CreditCardFormNavigation
}
