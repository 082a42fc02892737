/*
 * Models an order with its references, items, slices, price, contact and discounts. It also
 * derives a partner-discount flag from the applied discounts and a flat list of every slice's
 * segments.
 */
package com.quanorex.core.services.orm.responses.entities

import androidx.annotation.Keep
import com.quanorex.android.data.core.dto.shared.common.PriceDTO
import com.quanorex.core.services.avm.responses.entities.fares.FareSliceSegment
import com.quanorex.core.services.orm.responses.entities.create.BookingReference
import com.quanorex.core.services.orm.responses.entities.create.OrderSlice
import com.quanorex.core.services.orm.responses.entities.create.PrimaryContactInfo
import com.quanorex.core.services.orm.responses.entities.retrieve.OrderItem

@Keep
class Order(
  val orderId: String?,
  val bookingReferences: List<BookingReference>,
  val orderItems: List<OrderItem>,
  val slices: List<OrderSlice>,
  val price: PriceDTO?,
  val primaryContactInfo: PrimaryContactInfo?,
  val voucherDiscount: VoucherDiscount?,
  val discountsApplied: DiscountsApplied?
) {
  // Only the first applied discount decides whether this is a partner discount.
  fun hasPartnerDiscount(): Boolean {
    // This is null when discountsApplied is null or its discount list is empty, and either case
    // makes the method return false.
    val appliedDiscount = discountsApplied?.discounts?.firstOrNull()
    // Exact, case-sensitive match, so "partner" is not treated as a partner discount.
    return appliedDiscount?.type == "PARTNER"
  }

  /**
   * Rebuilt as a new list on each access; nothing is cached between reads.
   */
  val allSegments: List<FareSliceSegment> get() {
    val segments = mutableListOf<FareSliceSegment>()
    // Segments keep slice order, then their order within each slice, so two slices of two segments
    // give four segments in sequence.
    slices.forEach { orderSlice ->
      segments.addAll(orderSlice.segments)
    }
    return segments
  }
}
