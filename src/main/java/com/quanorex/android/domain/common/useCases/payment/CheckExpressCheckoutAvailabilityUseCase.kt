/*
 * Chooses between the express checkout modal and standard checkout, using the ancillary flow, the
 * offered payment methods and a caller-supplied readiness flag.
 */
package com.quanorex.android.domain.common.useCases.payment

import com.quanorex.android.domain.common.entities.ancillaries.AncillaryFlow
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.common.entities.payment.ExpressCheckoutAction
import javax.inject.Inject

class CheckExpressCheckoutAvailabilityUseCase @Inject constructor() {
    data class Input(
        val flow: AncillaryFlow,
        val paymentMethods: AvailablePaymentMethods?,
        val isGooglePayReady: Boolean
    )

    fun execute(input: Input): ExpressCheckoutAction {
        /**
         * Order matters: an applied partner always wins. The modal needs the BOOKING flow,
         * isGooglePayReady and a googlePayPaymentMethod. Null paymentMethods ends in standard
         * checkout.
         */
        when {
            input.paymentMethods?.appliedPartner != null -> return ExpressCheckoutAction.ProceedToStandardCheckout
            input.flow != AncillaryFlow.BOOKING -> return ExpressCheckoutAction.ProceedToStandardCheckout
            input.isGooglePayReady && input.paymentMethods?.googlePayPaymentMethod != null -> return ExpressCheckoutAction.ShowModal
            else -> return ExpressCheckoutAction.ProceedToStandardCheckout
        }
    }
}
