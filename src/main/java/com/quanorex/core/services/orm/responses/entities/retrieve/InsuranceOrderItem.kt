/*
 * Order item that ties a contract number to one passenger id. Price, id and type pass to
 * OrderItem.
 */
package com.quanorex.core.services.orm.responses.entities.retrieve

import com.quanorex.android.data.core.dto.shared.common.PriceDTO

class InsuranceOrderItem(
    val contractNumber: String,
    val passengerId: String,
    price: PriceDTO?,
    orderItemId: String?,
    type: String
) : OrderItem(price, orderItemId, type)
