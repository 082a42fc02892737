/*
 * Lists every event the payment-methods screen can emit, whether from user taps or from Google Pay
 * results, as objects or data classes carrying their payload.
 */
package com.quanorex.android.features.payment.screens.paymentmethods

import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethodType

/**
 * Being sealed, a `when` over these actions can be exhaustive, so adding a case forces each
 * handler to cover it.
 */
sealed interface PaymentMethodsActions {
    data object OnFlightHeaderClicked : PaymentMethodsActions

    data object OnBackClicked : PaymentMethodsActions

    data class OnTermsAndConditionsChecked(val checked: Boolean) : PaymentMethodsActions

    data class OnMethodSelected(val paymentMethodType: PaymentMethodType) : PaymentMethodsActions

    data class OnContinueToMethodType(
        val paymentMethodType: PaymentMethodType
    ) : PaymentMethodsActions

    data class OnGooglePayTokenReceived(val token: String, val network: String) : PaymentMethodsActions
    data object OnGooglePayAvailable : PaymentMethodsActions
    data object OnGooglePayCanceled : PaymentMethodsActions
    /**
     * The error is nullable, so handlers must cope with a failure that carries no Throwable.
     */
    data class OnGooglePayError(val error: Throwable?) : PaymentMethodsActions

    data object OnResumeCheck : PaymentMethodsActions

    data class AddAvios(val id: String) : PaymentMethodsActions

    data object PartnerDiscountAction : PaymentMethodsActions

    data object VoucherDiscountAction : PaymentMethodsActions

    data object AviosDiscountAction : PaymentMethodsActions
}
