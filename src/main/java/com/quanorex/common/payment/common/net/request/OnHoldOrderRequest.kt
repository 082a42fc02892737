/*
 * Request for an order identified by orderId with a chosen on-hold option, whose payment method
 * must be an OnHoldPaymentMethod.
 */
package com.quanorex.common.payment.common.net.request

import com.quanorex.common.payment.common.net.request.paymentMethod.OnHoldPaymentMethod

class OnHoldOrderRequest(
    val orderId: String,
    orderItemsId: List<String>?,
    paymentId: String,
    val onHoldOptionId: String,
    paymentMethod: OnHoldPaymentMethod
) : BaseIssueOrderRequest(orderItemsId, paymentId, paymentMethod)
