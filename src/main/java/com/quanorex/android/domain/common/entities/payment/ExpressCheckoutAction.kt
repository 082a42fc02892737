package com.quanorex.android.domain.common.entities.payment

/**
 * Possible next steps for an Express Checkout operation
 */
sealed class ExpressCheckoutAction {
    /**
     * Sealed, so a when over both cases needs no else branch.
     */
    data object ShowModal : ExpressCheckoutAction()

    data object ProceedToStandardCheckout : ExpressCheckoutAction()
}
