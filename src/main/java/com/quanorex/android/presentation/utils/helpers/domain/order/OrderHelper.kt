/*
 * Exposes an order's first booking reference as its locator, or null when it has none.
 */
package com.quanorex.android.presentation.utils.helpers.domain.order

import com.quanorex.android.domain.entities.order.Order

val Order.locator: String?
    get() = bookingReferences.firstOrNull()?.reference
