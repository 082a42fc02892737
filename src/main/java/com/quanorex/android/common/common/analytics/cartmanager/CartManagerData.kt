/*
 * Item types whose persisted quantities processItemViewList compares against, so only these types
 * can produce RemoveFromCart events.
 */
package com.quanorex.android.common.common.analytics.cartmanager

val ancillariesCategories = listOf(
    CartItem.ItemType.SEAT_MAP,
    CartItem.ItemType.BAGGAGE,
    CartItem.ItemType.SPECIAL_BAGGAGE,
    CartItem.ItemType.FLEXIBILITY,
    CartItem.ItemType.INSURANCE,
    CartItem.ItemType.PRIORITY_BOARDING
)
