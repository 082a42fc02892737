/*
 * Pairs a payment context result with a set of payment methods so both can be passed as one value.
 */
package com.quanorex.android.domain.payment.entities.paymentMethods

import com.quanorex.android.domain.payment.entities.PaymentContextResult

data class PaymentMethodsAndContext(
    val context: PaymentContextResult,
    val paymentMethods: PaymentMethods
)
