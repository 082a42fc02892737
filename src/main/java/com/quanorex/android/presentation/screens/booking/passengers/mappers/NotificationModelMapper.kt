/*
 * Builds the on-hold notification for an order, but only when an on-hold option was chosen.
 */
package com.quanorex.android.presentation.screens.booking.passengers.mappers

import com.quanorex.android.domain.common.entities.common.OnHoldOptionModel
import com.quanorex.android.domain.common.entities.notification.OnHoldNotificationModel
import com.quanorex.android.domain.common.entities.order.OrderModel

object NotificationModelMapper {
    /**
     * Returns null for a null option. Otherwise the locator falls back to an empty string, and
     * remainingTime takes the option's hours.
     */
    fun mapNotificationModelFromOrder(orderModel: OrderModel, onHoldOption: OnHoldOptionModel?) =
        onHoldOption?.run {
            OnHoldNotificationModel(
                locator = orderModel.order.resiberLocatorOrFirst ?: "",
                surname = orderModel.orderSurname,
                destinationCity = orderModel.order.getDestinationCityDescription(),
                remainingTime = hours
            )
        }
}
