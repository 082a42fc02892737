/*
 * Identifies which payment flow is running and carries its id, and is Serializable so instances
 * can be serialized.
 */
package com.quanorex.android.domain.entities.payment

import java.io.Serializable

sealed class PaymentFlow(val flowId: String) : Serializable {
    /**
     * Stores the order id as flowId.
     */
    class ConfirmOnHold(orderId: String) : PaymentFlow(orderId)

    class Issue(orderId: String) : PaymentFlow(orderId)

    class PayAndIssue(flowId: String) : PaymentFlow(flowId)

    class PayAndIssueMMB(flowId: String) : PaymentFlow(flowId)
}
