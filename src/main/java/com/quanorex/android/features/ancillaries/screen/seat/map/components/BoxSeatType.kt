/*
 * Lists the eight kinds of seat box, from emergency exits on either side to empty cells.
 */
package com.quanorex.android.features.ancillaries.screen.seat.map.components

enum class BoxSeatType {
    EMERGENCY_EXIT_LEFT,
    EMERGENCY_EXIT_RIGHT,
    PRIORITY_INFANT,
    RESTRICTED_MOBILITY,
    XL,
    AISLE,
    STANDARD,
    EMPTY,
}
