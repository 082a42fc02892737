/*
 * Lists the ancillary kinds. Requests carry the type as a String and compare it with a constant's
 * toString(), as SEAT is compared.
 */
package com.quanorex.android.domain.entities.ancillaries

/**
 * Represents the type of ancillary.
 */
enum class AncillaryType {
    SEAT,
    BAGGAGE,
    INSURANCE,
    UPGRADING,
    VEHICLE_RENTAL,
    BOB,
    PREORDER,
    SPECIAL_EQUIPMENT,
    FLEXIBILITY_ON_DEMAND,
    SPECIAL_MEALS,
    PRIORITY_BOARDING,
    NOT_RECOGNIZED
}
