/*
 * Carries the change-order request; the four fields marked Required have no default and must be
 * given, while the other three default to null.
 */
package com.quanorex.android.payment_data.dto.issue

import com.quanorex.android.domain.common.entities.order.flightchange.ChangeOrderItemRequest
import java.io.Serializable

data class ChangeOrderRequestDTO(
    val orderId: String, //Required
    val flowId: String, //Required
    val oldOrderItem: ChangeOrderItemRequest, //Required
    val newOrderItem: ChangeOrderItemRequest, //Required
    val orderItemsId: List<String>? = null,
    val paymentId: String? = null,
    val paymentMethodWeb: IssueOrderRequest.PaymentMethod? = null
) : Serializable
