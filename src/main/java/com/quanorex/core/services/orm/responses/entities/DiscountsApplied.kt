/*
 * Holds a list of special discounts alongside a list of order items kept as the original items,
 * with no behaviour of its own.
 */
package com.quanorex.core.services.orm.responses.entities

import com.quanorex.core.services.avm.responses.SpecialDiscount
import com.quanorex.core.services.orm.responses.entities.retrieve.OrderItem

class DiscountsApplied(
  val discounts: List<SpecialDiscount>,
  val originalOrderItems: List<OrderItem>
)
