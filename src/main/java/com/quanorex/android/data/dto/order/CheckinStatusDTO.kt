package com.quanorex.android.data.dto.order

import com.quanorex.android.domain.core.DomainMappeable
import com.quanorex.android.domain.entities.order.Order

/**
 * A segment's check-in status code as the order carries it.
 */
data class CheckinStatusDTO(
    val code: String
) : DomainMappeable<Order.CheckinStatus> {
    override fun toDomain() = Order.CheckinStatus(code)
}
