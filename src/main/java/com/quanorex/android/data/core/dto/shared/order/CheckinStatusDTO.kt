package com.quanorex.android.data.core.dto.shared.order

import com.quanorex.android.domain.common.entities.order.Order
import com.quanorex.android.domain.core.DomainMappeable

/**
 * A segment's check-in status code as the order carries it.
 */
data class CheckinStatusDTO(
    val code: String
) : DomainMappeable<Order.CheckinStatus> {
    override fun toDomain() = Order.CheckinStatus(code)
}
