/*
 * Pairs an analytics item with a type. CartManager reports removals only for the types listed in
 * ancillariesCategories.
 */
package com.quanorex.android.common.common.analytics.cartmanager

import com.quanorex.android.common.common.analytics.Analytics

data class CartItem(val type: ItemType, val cartItem: Analytics.ViewItemList) {
    enum class ItemType {
        UPSELLING,
        SEAT_MAP,
        BAGGAGE,
        SPECIAL_BAGGAGE,
        FLEXIBILITY,
        INSURANCE,
        PRIORITY_BOARDING,
        UNKNOWN
    }
}
