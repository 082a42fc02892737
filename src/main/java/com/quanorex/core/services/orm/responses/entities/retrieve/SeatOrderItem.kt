/*
 * Seat order item that adds the seat row and column, segmentId, emd and passengerId to the fields
 * kept by OrderItem.
 */
package com.quanorex.core.services.orm.responses.entities.retrieve

import com.quanorex.android.data.core.dto.shared.common.PriceDTO

class SeatOrderItem(
    val column: String,
    val row: String,
    val segmentId: String?,
    val emd : String,
    val passengerId: String,
    price: PriceDTO?,
    orderItemId: String?,
    type: String
) :
    OrderItem(price, orderItemId, type)
