/*
 * Builds the ChangeOrderRequestDTO for an order change by copying five fields from the domain
 * ChangeOrderRequest; orderItemsId and paymentMethodWeb keep their null defaults.
 */
package com.quanorex.android.payment_data.dto.issue

import com.quanorex.android.domain.common.entities.order.flightchange.ChangeOrderRequest

object ChangeOrderMapper {


    fun mapChangeOrderRequestToDTO(changeOrderRequest: ChangeOrderRequest) = ChangeOrderRequestDTO(
        orderId = changeOrderRequest.orderId,
        flowId = changeOrderRequest.flowId,
        oldOrderItem = changeOrderRequest.oldOrderItem,
        newOrderItem = changeOrderRequest.newOrderItem,
        paymentId = changeOrderRequest.paymentId
    )
}
