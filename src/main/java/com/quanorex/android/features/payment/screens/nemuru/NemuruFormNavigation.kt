/*
 * Closed set of navigation events the form can emit, so a `when` over them must handle back, web
 * view and confirmation.
 */
package com.quanorex.android.features.payment.screens.nemuru

import com.quanorex.android.features.payment.navigation.PaymentNavArgKeys

sealed interface NemuruFormNavigation {
    data object NavigateBack : NemuruFormNavigation
    data class NavigateToWebview(val isForPayment: Boolean, val url: String) :
        NemuruFormNavigation

    data class NavigateToConfirmation(
        val infoKey: PaymentNavArgKeys
    ) : NemuruFormNavigation
}
