/*
 * Bundles a flow id, a payment id and the chosen payment method into a single read-only request.
 */
package com.quanorex.core.services.ass.requests

import com.quanorex.common.payment.common.net.request.paymentMethod.BasePaymentMethod

class PayAndIssueRequest(
    val flowId: String,
    val paymentId: String,
    val paymentMethod: BasePaymentMethod
)
