/*
 * Issue-order request for a single order, identified by orderId, which, unlike the base class,
 * requires a non-null payment method.
 */
package com.quanorex.common.payment.common.net.request

import com.quanorex.common.payment.common.net.request.paymentMethod.BasePaymentMethod

class IssueOrderRequest(
    val orderId: String,
    orderItemsId: List<String>?,
    paymentId: String,
    paymentMethod: BasePaymentMethod
) : BaseIssueOrderRequest(orderItemsId, paymentId, paymentMethod)
