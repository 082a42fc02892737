/*
 * Models the outcome of a payment attempt as a closed set of cases: a success carrying one
 * response, a case carrying a ThreeDS value, or an AFOP case. Because the hierarchy is sealed, a
 * `when` over it can be exhaustive.
 */
package com.quanorex.android.domain.entities.payment

import com.quanorex.android.domain.entities.common.Ticket
import com.quanorex.android.domain.entities.order.OnHoldOption
import com.quanorex.android.domain.entities.order.Order
import com.quanorex.android.domain.entities.order.OrderPassenger
import com.quanorex.android.domain.payment.entities.ThreeDS

sealed class PaymentResult {

    /**
     * cardWasSaved defaults to false, so callers can leave it out when no card was stored.
     */
    data class Success(val response: Response, val cardWasSaved: Boolean = false) : PaymentResult()
    data class ThreeDSRequired(val threeDS: ThreeDS) : PaymentResult()
    /**
     * The type is fully qualified because inside this class the bare name AFOP resolves to this
     * nested case and not to the payment entity.
     */
    data class AFOP(val afop: com.quanorex.android.domain.payment.entities.AFOP) : PaymentResult()

    /**
     * Also sealed, so every Success response is exactly one of Confirm, PayAndIssue or Issue.
     */
    sealed class Response {
        data class Confirm(
            val order: Order,
            val tickets: List<Ticket>,
            val paymentItems: List<PaymentItem>
        ) : Response()

        /**
         * Splits the items into paid and failed lists next to a single total.
         */
        data class PayAndIssue(
            val total: Double,
            val failedToPayItems: List<PayAndIssueItem>,
            val payedItems: List<PayAndIssueItem>
        ) : Response()

        data class Issue(
            val order: Order,
            val passengers: List<OrderPassenger>,
            val tickets: List<Ticket>,
            val onHoldOption: OnHoldOption?,
            val paymentItems: List<PaymentItem>
        ) : Response()
    }
}
