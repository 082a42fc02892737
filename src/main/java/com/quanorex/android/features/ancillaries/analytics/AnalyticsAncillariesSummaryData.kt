/*
 * Translates between analytics names and cart item types: item-list names map to cart item types,
 * and ancillary types map to ecommerce tags.
 */
package com.quanorex.android.features.ancillaries.analytics

import com.quanorex.android.common.common.analytics.Analytics
import com.quanorex.android.common.common.analytics.cartmanager.CartItem
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType

/**
 * Compares the list name exactly against each tag's string value, so a name with different case or
 * spelling falls to UNKNOWN; for example, "seat" gives SEAT_MAP.
 */
fun inferFromItem(item: Analytics.ViewItemList): CartItem.ItemType {
    return when (item.name) {
        EcommerceTagName.SPECIAL_BAGGAGE.value -> CartItem.ItemType.SPECIAL_BAGGAGE
        EcommerceTagName.BAGGAGE.value -> CartItem.ItemType.BAGGAGE
        EcommerceTagName.SEAT.value -> CartItem.ItemType.SEAT_MAP
        EcommerceTagName.FLEXIBILITY.value -> CartItem.ItemType.FLEXIBILITY
        EcommerceTagName.INSURANCE.value -> CartItem.ItemType.INSURANCE
        EcommerceTagName.PRIORITY_BOARDING.value -> CartItem.ItemType.PRIORITY_BOARDING
        else -> CartItem.ItemType.UNKNOWN
    }
}

/**
 * Returns null for any ancillary type that has no tag, so callers must handle the untagged case.
 */
fun AncillaryType.transformToEcommerceTag(): EcommerceTagName? = when (this) {
    AncillaryType.SEAT -> EcommerceTagName.SEAT
    AncillaryType.BAGGAGE -> EcommerceTagName.BAGGAGE
    AncillaryType.SPECIAL_EQUIPMENT -> EcommerceTagName.SPECIAL_BAGGAGE
    AncillaryType.FLEXIBILITY_ON_DEMAND -> EcommerceTagName.FLEXIBILITY
    AncillaryType.ALLIANZ_FUSION -> EcommerceTagName.INSURANCE
    AncillaryType.PRIORITY_BOARDING -> EcommerceTagName.PRIORITY_BOARDING
    else -> null
}
