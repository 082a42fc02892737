/*
 * Issue-order request keyed by a flow id rather than an order id, and it requires a non-null
 * payment method.
 */
package com.quanorex.common.payment.common.net.request

import com.quanorex.common.payment.common.net.request.paymentMethod.BasePaymentMethod

class IssueOrdersRequests(
    val flowId: String,
    orderItemsId: List<String>?,
    paymentId: String,
    paymentMethod: BasePaymentMethod
) : BaseIssueOrderRequest(orderItemsId, paymentId, paymentMethod)
