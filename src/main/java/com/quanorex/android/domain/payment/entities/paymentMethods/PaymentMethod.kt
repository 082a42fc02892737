/*
 * Names a payment method with its id and its PaymentMethodType classification.
 */
package com.quanorex.android.domain.payment.entities.paymentMethods

data class PaymentMethod(
  val name: String,
  val id: String,
  val type: PaymentMethodType
)
