/*
 * Order item that adds an amount, an optional slice id and a subtype to the shared OrderItem
 * fields. Unlike the base class, it requires a non-null orderItemId.
 */
package com.quanorex.core.services.orm.responses.entities.retrieve

import com.quanorex.android.data.core.dto.shared.common.PriceDTO

class BaggageOrderItem(
    val amount: Int,
    val sliceId: String?,
    val subtype: String,
    price: PriceDTO?,
    orderItemId: String,
    type: String
) : OrderItem(price, orderItemId, type)
