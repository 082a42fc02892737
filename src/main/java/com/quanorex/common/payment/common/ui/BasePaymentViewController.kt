/*
 * Declares what a payment screen must offer: navigation targets, an on-hold dialog, and ways to
 * continue a payment through a 3DS page or Adyen components. The nested Id enum gives names to the
 * screen's input fields and sections.
 */
package com.quanorex.common.payment.common.ui

import com.adyen.checkout.components.model.payments.response.Action
import com.adyen.checkout.components.model.payments.response.RedirectAction
import com.quanorex.common.viewModels.BottomControlsViewModel
import com.quanorex.core.ui.base.BaseViewController

interface BasePaymentViewController : BaseViewController {

    fun navigateToDiscounts()

    fun navigateToPriceBreakdown()

    fun navigateToStart()

    fun showOnHoldDialog(bottomControlsViewModel: BottomControlsViewModel)

    /**
     * postData is optional and may be null, so implementations must handle a plain URL on its own.
     */
    fun navigateTo3DS(url: String, postData: String?)

    fun showAdyenComponent(action: Action)

    /**
     * RedirectAction is a subtype of Action in the Adyen library, so redirects get their own entry
     * point separate from showAdyenComponent.
     */
    fun showAdyenRedirectComponent(action: RedirectAction)

    /**
     * Names fields and sections from card data through billing address to terms, voucher and
     * discount; declaration order fixes each constant's ordinal.
     */
    enum class Id {
        ISSUING_COUNTRY,
        CARD_DESCRIPTION,
        CARD_FEES,
        CARD_LOGO,
        CARD_TYPE,
        CARD_NUMBER,
        CARDHOLDER_NAME,
        CARDHOLDER_SURNAME,
        EXPIRATION,
        CVV,
        STORE_CARD_CHECK,
        STORE_CARD_NAME,
        CARDHOLDER_EMAIL,
        STREET,
        STREET_NUMBER,
        BLOCK,
        CITY,
        ZIP_CODE,
        STATE,
        REGION,
        ADDITIONAL_INFO,
        DEFAULT_CARD,
        TERMS_AGREEMENT,
        VOUCHER_NAME,
        VOUCHER_SURNAME,
        SELECTED_CARD,
        PAYMENT_METHOD,
        DISCOUNT
    }
}
