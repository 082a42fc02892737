/*
 * Special equipment order item tied to one slice and passenger, with an optional subtype and
 * amount on top of the OrderItem fields.
 */
package com.quanorex.core.services.orm.responses.entities.retrieve

import com.quanorex.android.data.core.dto.shared.common.PriceDTO

class SpecialEquipmentOrderItem(
    val sliceId: String,
    val passengerId: String,
    val subtype: String?,
    val amount: Int?,
    price: PriceDTO?,
    orderItemId: String?,
    type: String) : OrderItem(
    price, orderItemId, type
)
