/*
 * Holds the result of issuing an order, with every field nullable, and derives shortcut values
 * from those fields. orderId and locator read order with !!, so they throw when order is null. The
 * payment item getters pick an entry from paymentItems by its type string.
 */
package com.quanorex.common.payment.common.net.response

import com.quanorex.android.domain.entities.payment.PaymentMethodId
import com.quanorex.common.payment.common.net.request.paymentMethod.BasePaymentMethod
import com.quanorex.core.services.avm.responses.entities.availability.ContextMetadata
import com.quanorex.core.services.orm.responses.entities.Order
import com.quanorex.core.services.orm.responses.entities.RelatedContentPair
import com.quanorex.core.services.orm.responses.entities.Ticket
import com.quanorex.core.services.orm.responses.entities.Warning
import com.quanorex.core.services.orm.responses.entities.create.OrderPassenger
import com.quanorex.core.services.ppm.responses.IberiaPaymentMethod
import com.quanorex.core.services.ppm.responses.entities.PaymentItem
import com.quanorex.core.utils.Lists

data class IssueOrderResponse(
    val contextMetadata: ContextMetadata?,
    val order: Order?,
    val relatedContent: List<RelatedContentPair>?,
    val passengers: List<OrderPassenger>?,
    val paymentItems: List<PaymentItem>?,
    val paymentMethod: BasePaymentMethod?,
    val tickets: List<Ticket>?,
    val warnings: List<Warning>?
) {

    val orderId get() = order!!.orderId
    /**
     * A null paymentMethod gives null, but a non-null method of any other type throws
     * ClassCastException.
     */
    val creditCardPaymentMethod get() = paymentMethod as IberiaPaymentMethod?
    val creditCardPaymentItem get() = Lists.find(paymentItems) { it.type == PaymentMethodId.IBERIA_PAY.name }
    val aviosPaymentItem get() = Lists.find(paymentItems) { it.type == "AVIOS" }
    val discountPaymentItem get() = Lists.find(paymentItems) { it.type == "VOUCHER" }
    val locator
        get(): String {
            // Prefers the reference of the "1A" provider entry. If there is no such entry, or its
            // reference is null, it falls back to the first entry, which throws on an empty list.
            // For example, with [(X, "ABC"), (1A, "DEF")] the result is "DEF".
            val bookingReference = order!!.bookingReferences.find { it.provider == "1A" }
                ?.reference ?: order!!.bookingReferences[0].reference
            // If the chosen reference is null, an empty string is returned instead.
            return bookingReference ?: ""
        }
}
