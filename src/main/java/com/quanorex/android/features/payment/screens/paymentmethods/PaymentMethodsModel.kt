/*
 * Pairs the payment methods to list with the one method currently marked selected.
 */
package com.quanorex.android.features.payment.screens.paymentmethods

import com.quanorex.android.domain.payment.entities.paymentMethods.PaymentMethodType

data class PaymentMethodsModel(
    val methods : List<PaymentMethodType> ,
    val selectedPaymentMethod : PaymentMethodType
)
