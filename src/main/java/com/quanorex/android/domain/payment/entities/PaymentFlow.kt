/*
 * Closed, serializable set of payment flows, each exposing one id as flowId; ChangeOrder also
 * carries its change request.
 */
package com.quanorex.android.domain.payment.entities

import com.quanorex.android.domain.common.entities.order.flightchange.ChangeOrderRequest
import java.io.Serializable

sealed class PaymentFlow(val flowId: String) : Serializable {
    class PayAndIssue(flowId: String) : PaymentFlow(flowId = flowId)

    class PayAndIssueMMB(flowId: String) : PaymentFlow(flowId = flowId)

    /**
     * Issue and ConfirmOnHold store their order id in flowId.
     */
    class Issue(orderId: String) : PaymentFlow(flowId = orderId)

    class ConfirmOnHold(orderId: String) : PaymentFlow(flowId = orderId)

    class ChangeOrder(flowId: String, val request: ChangeOrderRequest) : PaymentFlow(flowId = flowId)
}
