package com.quanorex.core.services.orm.responses

import com.quanorex.checkin.responses.models.CheckinError
import com.quanorex.core.services.avm.responses.entities.availability.ContextMetadata
import com.quanorex.core.services.orm.responses.entities.Order
import com.quanorex.core.services.orm.responses.entities.Ticket
import com.quanorex.core.services.orm.responses.entities.create.OrderPassenger

class CreateOrderResponse(
    val order: Order,
    val contextMetadata: ContextMetadata?,
    val warnings: List<CheckinError>?,
    val tickets: List<Ticket>?,
    val passengers: List<OrderPassenger>?
) {
    fun getOrderId(): String? = order.orderId

    // Prefers the reference from provider "1A", otherwise the first one
    fun getLocator(): String {
        // Returns an empty string if bookingReferences is null or empty; a 1A entry with a null
        // reference falls back to the first.
        return order.bookingReferences?.
        firstOrNull { it.provider == "1A" }
            ?.reference ?: order.bookingReferences?.firstOrNull()?.reference ?: ""
    }
}
