/*
 * Builds an on-hold notification model from an order, but only when an on-hold option is supplied.
 */
package com.quanorex.android.domain.common.entities.notification

import com.quanorex.android.domain.common.entities.order.OnHoldOption
import com.quanorex.android.domain.common.entities.order.OrderModel

object NotificationModelMapper {

    fun mapNotificationModelFromOrder(
        orderModel: OrderModel,
        onHoldOption: OnHoldOption?
    ): OnHoldNotificationModel? {
        onHoldOption?.let {
            // The locator falls back to an empty string when resiberLocatorOrFirst is null, and
            // remainingTime copies the option's hours unchanged.
            return OnHoldNotificationModel(
                locator = orderModel.order.resiberLocatorOrFirst ?: "",
                surname = orderModel.orderSurname,
                destinationCity = orderModel.order.getDestinationCityDescription(),
                remainingTime = onHoldOption.hours
            )
        }
        // This is reached only when onHoldOption is null.
        return null
    }

}
