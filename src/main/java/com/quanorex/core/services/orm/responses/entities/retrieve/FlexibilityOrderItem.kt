/*
 * Order item for one passenger, with an Int percentage, a status, a subtype and a status for each
 * segment. Price, id and type pass to OrderItem.
 */
package com.quanorex.core.services.orm.responses.entities.retrieve

import com.quanorex.android.data.core.dto.shared.common.PriceDTO

class FlexibilityOrderItem(
    orderItemId: String?,
    val passengerId: String,
    val percentage: Int,
    price: PriceDTO?,
    val segments: List<FlexibilitySegment>,
    val status: String,
    val subtype: String,
    type: String
) : OrderItem(price, orderItemId, type)
