/*
 * Holds the tag strings that name ancillaries in ecommerce analytics; inferFromItem matches item
 * names against these values.
 */
package com.quanorex.android.features.ancillaries.analytics

enum class EcommerceTagName(val value: String) {
    SEAT("seat"),
    BAGGAGE("baggage"),
    SPECIAL_BAGGAGE("special baggage"),
    FLEXIBILITY("flexible_ticket"),
    INSURANCE("insurance"),
    PRIORITY_BOARDING("priority boarding"),
}
