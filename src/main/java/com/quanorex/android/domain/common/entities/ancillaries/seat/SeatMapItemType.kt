/*
 * Names each kind of seat-map cell, from seat types to exit sides.
 */
package com.quanorex.android.domain.common.entities.ancillaries.seat

enum class SeatMapItemType {
    STANDARD,
    XL,
    WITH_BABY,
    WITH_DISABILITY,
    NOT_AVAILABLE,
    EMERGENCY_EXIT_RIGHT,
    EMERGENCY_EXIT_LEFT,
    YOUR_SELECTION
}
