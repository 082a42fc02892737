/*
 * Declares payment failures as a sealed IberiaError family, so a when over them can be exhaustive.
 * Objects mark fixed conditions that carry no data. Data classes carry an optional reason text,
 * and some also carry the payment methods still available or the order and items involved.
 */
package com.quanorex.android.domain.payment.entities.error

import com.quanorex.android.domain.common.entities.order.Order
import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.payment.entities.PaymentItem

sealed class PaymentError : IberiaError() {
    data object InstallmentNoCreditCard : PaymentError()
    data object AdditionalFieldsInvalid : PaymentError()
    data object CardNoSupported : PaymentError()
    data class BrokenComms(val reason: String?, val order: Order, val paymentItems: List<PaymentItem>) : PaymentError()
    data class Failure(val reason: String?) : PaymentError()
    data class Retry(val availablePaymentMethods: AvailablePaymentMethods, val reason: String?) : PaymentError()
    data class PartnerFailedRetry(val availablePaymentMethods: AvailablePaymentMethods, val reason: String?) : PaymentError()
    data class MaxRetriesExceeded(val reason: String?) : PaymentError()
    /**
     * Unlike every other reason in this family, this one is non-null, so a confirmation case
     * always carries text.
     */
    data class NeedsConfirmation(val reason: String) : PaymentError()
    data class ResidentValidationFailed(val reason: String?) : PaymentError()
    data class FreeOnHold(val availablePaymentMethods: AvailablePaymentMethods, val reason: String?) : PaymentError()
}
