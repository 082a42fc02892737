/*
 * Starts the payment step by turning on loading and then handing the on-hold option, order and
 * request to tryToNewPayment.
 */
package com.quanorex.android.presentation.screens.booking.passengers

import com.quanorex.android.domain.common.entities.common.OnHoldOptionModel
import com.quanorex.android.domain.common.entities.order.OrderModel
import com.quanorex.android.domain.common.entities.order.OrderRequest

suspend fun BkiPassengerViewModel.continueToPayment(
    onHoldOption: OnHoldOptionModel?,
    orderModel: OrderModel,
    orderRequest: OrderRequest
) {
    // Loading is set before the suspending call, so the indicator is showing while that call runs.
    loadingState(true)
    tryToNewPayment(onHoldOption, orderModel, orderRequest)
}
