/*
 * Order item that adds optional per-passenger prices and a required list of booking references.
 * The remaining fields pass to OrderItem.
 */
package com.quanorex.core.services.orm.responses.entities.retrieve

import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.core.services.orm.responses.entities.create.BookingReference

class FlightOrderItem(
    val passengerPrices: List<PassengerPrice>?,
    val bookingReferences: List<BookingReference>,
    price: PriceDTO?,
    orderItemId: String?,
    type: String
) : OrderItem(price, orderItemId, type)
