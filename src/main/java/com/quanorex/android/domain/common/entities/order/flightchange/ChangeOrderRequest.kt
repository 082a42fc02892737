/*
 * Carries a flight change for one order: its old and new order items plus optional payment
 * details.
 */
package com.quanorex.android.domain.common.entities.order.flightchange

import com.quanorex.android.domain.common.entities.payment.AvailablePaymentMethods
import java.io.Serializable

data class ChangeOrderRequest(
    val orderId: String,
    val flowId: String,
    val oldOrderItem: ChangeOrderItemRequest,
    val newOrderItem: ChangeOrderItemRequest,
    val orderItemsId: List<String>? = null,
    val paymentId: String? = null,
    val paymentMethodWeb: AvailablePaymentMethods.PaymentMethod? = null
) : Serializable
