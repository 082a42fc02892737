/*
 * Closed set of MMB sub-flow states used as the MMB parent flow's inner state.
 */
package com.quanorex.android.domain.common.entities.flow

sealed interface CurrentMMBFlow {
    data object OnRequestInvoice : CurrentMMBFlow
    data object OnPurchaseOnHold : CurrentMMBFlow
    /**
     * The only case that carries data: the tab index to select.
     */
    data class OnNavigate(val selectedTab: Int) : CurrentMMBFlow
}
