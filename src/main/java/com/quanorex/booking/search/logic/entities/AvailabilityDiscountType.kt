/*
 * Lists the two availability discount types, RES and LGF.
 */
package com.quanorex.booking.search.logic.entities

enum class AvailabilityDiscountType {
    RES,
    LGF
}
