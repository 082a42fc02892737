/*
 * Declares one suspending operation that takes an order, a fare response and a market string, and
 * reports the outcome only through the two callbacks.
 */
package com.quanorex.android.presentation.screens.booking.helper

import com.quanorex.android.domain.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.common.entities.order.OrderModel

interface BookingFlowConnector {
    suspend fun prepareToAncillaries(
        orderInfo: OrderModel,
        fareModel: FareResponseModel,
        selectedMarket: String,
        onError: () -> Unit,
        onSuccess: () -> Unit
    )
}
