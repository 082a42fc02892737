/*
 * Defines the navigation events the payment-methods screen can emit. Because the interface is
 * sealed, a when over it can cover every case. Each event's arguments travel in its own data
 * class.
 */
package com.quanorex.android.features.payment.screens.paymentmethods

import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethodType
import com.quanorex.android.features.payment.navigation.PaymentNavArgKeys

sealed interface PaymentMethodsNavigation {

    data class NavigateToWebview(val isForPayment: Boolean, val url: String) : PaymentMethodsNavigation

    data class NavigateToPaymentMethod(
        val paymentMethodType: PaymentMethodType,
        val infoId: PaymentNavArgKeys
    ) : PaymentMethodsNavigation

    data class NavigateToConfirmation(val infoKey: PaymentNavArgKeys) : PaymentMethodsNavigation

    data class NavigateToAddVoucher(val infoId: PaymentNavArgKeys) : PaymentMethodsNavigation

    /**
     * A data object because it has no arguments, so every back event is the same instance and
     * compares equal.
     */
    data object NavigateBack : PaymentMethodsNavigation
}
