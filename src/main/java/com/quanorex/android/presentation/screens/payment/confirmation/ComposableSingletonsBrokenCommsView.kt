/*
 * Holds a composable lambda that renders BrokenCommsView with a hand-built sample order, so the
 * view can be drawn without loading real data.
 */
package com.quanorex.android.presentation.screens.payment.confirmation

import androidx.compose.runtime.Composable
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.order.Order

val brokenCommsViewPreview = @Composable {
  // The order has one booking reference and empty slices and items, the second list is empty, and
  // the trailing callback does nothing.
  BrokenCommsView(
    Order(
      id = "1",
      status = Order.Status.CREATED,
      bookingReferences = listOf(
        Order.BookingReference(
          reference = "ZP84YH",
          provider = "IB"
        )
      ),
      slices = listOf(),
      orderItems = listOf(),
      price = Price(0.0, null, "", 0.0, 0.0, 0.0),
      flightRatio = null,
      aviosRedeemed = null,
      timeLimit = null,
    ),
    listOf()
  ) { }
}
