/*
 * Holds fields shared by the issue-order request classes: order item ids, payment id, optional
 * payment method.
 */
package com.quanorex.common.payment.common.net.request

import com.quanorex.common.payment.common.net.request.paymentMethod.BasePaymentMethod

abstract class BaseIssueOrderRequest(
    val orderItemsId: List<String>?,
    val paymentId: String,
    val paymentMethod: BasePaymentMethod?
)
