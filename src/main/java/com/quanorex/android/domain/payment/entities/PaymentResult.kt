/*
 * Models the outcome of a payment as a closed set of cases: a finished payment with a response, a
 * pending 3-D Secure step, or an AFOP result. Success and ThreeDSRequired can also carry a card to
 * save. Every Response variant exposes the same view (total price, flight price, and the order and
 * payment items to issue), so callers can read these without matching on the variant. Only Confirm
 * and Issue supply an order and payment items; the other variants return null for both.
 */
package com.quanorex.android.domain.payment.entities

import com.quanorex.android.domain.common.entities.common.Ticket
import com.quanorex.android.domain.common.entities.order.OnHoldOption
import com.quanorex.android.domain.common.entities.order.Order
import com.quanorex.android.domain.common.entities.order.OrderPassenger
import com.quanorex.android.domain.common.entities.payment.CreditCardDetail
import com.quanorex.android.domain.payment.entities.flightchange.ChangeOrderModel

sealed class PaymentResult {

    data class Success(
        val response: Response,
        val cardToSave: CreditCardDetail? = null
    ) : PaymentResult()

    data class ThreeDSRequired(
        val threeDS: ThreeDS,
        val cardToSave: CreditCardDetail? = null
    ) : PaymentResult()

    /**
     * The fully qualified type is required because this nested class shadows the same-named class
     * from the entities package.
     */
    data class AFOP(val afop: com.quanorex.android.domain.payment.entities.AFOP) : PaymentResult()

    sealed class Response {

        abstract val totalPrice: Double
        abstract val flightPrice: Double?
        abstract val issueOrder: Order?
        abstract val issuePaymentItems: List<PaymentItem>?

        data class Confirm(
            val order: Order,
            val tickets: List<Ticket>,
            val paymentItems: List<PaymentItem>
        ) : Response() {
            override val totalPrice: Double
                get() = order.price.total
            // Sums the totals of flight order items only, counting a missing item price as 0.0.
            // For example, flight items priced 120.0 and null give 120.0, and an order with no
            // flight items gives 0.0 rather than null.
            override val flightPrice: Double?
                get() = order.orderItems
                    .filter { it.isFlight() }
                    .sumOf{ it.price?.total ?: 0.0 }
            override val issueOrder: Order?
                get() = order
            override val issuePaymentItems: List<PaymentItem>?
                get() = paymentItems
        }

        data class Issue(
            val order: Order,
            val passengers: List<OrderPassenger>,
            val tickets: List<Ticket>,
            val onHoldOption: OnHoldOption?,
            val paymentItems: List<PaymentItem>
        ) : Response() {
            override val totalPrice: Double
                get() = order.price.total
            override val flightPrice: Double?
                get() = order.orderItems
                    .filter { it.isFlight() }
                    .sumOf{ it.price?.total ?: 0.0 }
            override val issueOrder: Order?
                get() = order
            override val issuePaymentItems: List<PaymentItem>?
                get() = paymentItems
        }

        data class PayAndIssue(
            val total: Double,
            val failedToPayItems: List<PayAndIssueItem>,
            val payedItems: List<PayAndIssueItem>
        ) : Response() {
            override val totalPrice: Double
                get() = total
            /**
             * There is no single order here, so the flight price is null, unlike the 0.0 other
             * variants return when they have no flights.
             */
            override val flightPrice: Double?
                get() = null
            override val issueOrder: Order? = null
            override val issuePaymentItems: List<PaymentItem>? = null
        }

        data class OrderChanged(
            val changeOrderModel: ChangeOrderModel
        ) : Response() {
            override val totalPrice: Double
                get() = changeOrderModel.order.price.total
            override val flightPrice: Double?
                get() = changeOrderModel.order.orderItems
                    .filter { it.isFlight() }
                    .sumOf{ it.price?.total ?: 0.0 }
            /**
             * Stays null even though the change model holds an order, so callers get no issue data
             * for this case.
             */
            override val issueOrder: Order? = null
            override val issuePaymentItems: List<PaymentItem>? = null
        }
    }
}
