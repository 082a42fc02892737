/*
 * Pairs an optional Order.OrderOptionalInformation type with whether it is enabled.
 */
package com.quanorex.core.services.orm.responses.entities.retrieve

import com.quanorex.android.domain.common.entities.order.Order

data class Flag(
    val type: Order.OrderOptionalInformation?,
    val enabled: Boolean
)
