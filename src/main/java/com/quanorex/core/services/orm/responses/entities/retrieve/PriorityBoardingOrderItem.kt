/*
 * Order item linking one passenger id to a price and type. Unlike OrderItem, it requires a
 * non-null orderItemId.
 */
package com.quanorex.core.services.orm.responses.entities.retrieve

import com.quanorex.android.data.core.dto.shared.common.PriceDTO

class PriorityBoardingOrderItem(
    val passengerId: String,
    price: PriceDTO?,
    orderItemId: String,
    type: String
) : OrderItem(price, orderItemId, type)
