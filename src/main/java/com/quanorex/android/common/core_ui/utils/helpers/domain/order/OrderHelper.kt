/*
 * Derives an order's locator from its first booking reference, or null if none.
 */
package com.quanorex.android.common.core_ui.utils.helpers.domain.order

import com.quanorex.android.domain.common.entities.order.Order

val Order.locator: String?
    get() = bookingReferences.firstOrNull()?.reference
