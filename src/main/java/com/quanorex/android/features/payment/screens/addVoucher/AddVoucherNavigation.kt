/*
 * Navigation requests: go back with a reload flag, or open terms.
 */
package com.quanorex.android.features.payment.screens.addVoucher

sealed interface AddVoucherNavigation {
    data class OnBack(val reload: Boolean) : AddVoucherNavigation
    data class NavigateToTerms(val url: String) : AddVoucherNavigation
}
