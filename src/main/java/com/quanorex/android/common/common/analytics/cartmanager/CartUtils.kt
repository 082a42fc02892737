/*
 * Classifies a segment as outbound or return through category3, and converts between CartItem,
 * CartKey and ViewItemList so CartManager can group items and emit them.
 */
package com.quanorex.android.common.common.analytics.cartmanager

import com.quanorex.android.common.common.analytics.Analytics.ViewItemList

const val OW_CATEGORY3 = "1"
const val RT_CATEGORY3 = "2"

/**
 * For id "MAD-BCN-LIS|LIS-MAD", segment "BCN-LIS" matches the first route and yields "1", while
 * segment "LIS-MAD" matches the second route and yields "2".
 */
fun calculateCategory3(id: String, segment: String): String {
    val dependingSegments = id.split("|")
    val ida = dependingSegments.getOrNull(0)?: ""
    val vuelta = dependingSegments.getOrNull(1) ?: ""
    val departure = segment.split("-").let { if (it.size > 0) it[0] else "" }
    return when {
        /* It's Ida */
        belongsToSegment(ida, segment) ->  OW_CATEGORY3
        /* It's Vuelta */
        belongsToSegment(vuelta, segment) -> RT_CATEGORY3
        /* The segment departs from the origin of the return route */
        vuelta.isNotEmpty() && departure == vuelta.substringBefore("-") -> RT_CATEGORY3
        /* It's one way */
        else -> OW_CATEGORY3
    }
}

/**
 * Route "A-B-C" matches "A-B", "B-C" or "A-B-C", but not "A-C".
 */
private fun belongsToSegment(route: String, segment: String) = route == segment ||
        route.split("-").windowed(2).map {
            it[0] + "-" + it[1]
        }.contains(segment)


fun CartItem.toKey() = CartKey(
    type,
    cartItem.name,
    cartItem.category,
    cartItem.category2,
    cartItem.category3,
    cartItem.id,
    cartItem.currency,
    cartItem.variant,
    cartItem.brand
)

/**
 * Quantity, price and index come from the caller, so one key can yield items with different
 * quantities.
 */
fun CartKey.fromKey(currentQty: Int, price: Double, index: Int) = ViewItemList(
    currency = currency,
    index = index,
    name = name,
    category = category,
    category2 = category2,
    category3 = category3,
    id = id,
    variant = variant,
    brand = brand,
    price = price,
    quantity = currentQty,
)
