/*
 * Lists ancillary kinds as plain constants with no string value, unlike AncillaryFlow and
 * AncillaryRequestType.
 */
package com.quanorex.android.domain.common.entities.ancillaries

enum class AncillaryType {
    SEAT, BAGGAGE, UPGRADING, UPGRADING_BID, VEHICLE_RENTAL, BOB, PREORDER, SPECIAL_EQUIPMENT,
    FLEXIBILITY_ON_DEMAND, SPECIAL_MEALS, PRIORITY_BOARDING, ALLIANZ_FUSION, ESIM, NOT_RECOGNIZED
}
