/*
 * Enumerates ancillary flows, where each constant's flow string is identical to the constant's own
 * name.
 */
package com.quanorex.android.domain.common.entities.ancillaries

enum class AncillaryFlow(val flow: String) {
    BOOKING("BOOKING"),
    AIR_SHUTTLE("AIR_SHUTTLE"),
    CHECKIN("CHECKIN"),
    USER("USER"),
    ON_HOLD("ON_HOLD"),
    FLIGHT_STATUS("FLIGHT_STATUS"),
    MMB("MMB"),
    EXTRA("EXTRA"),
    INVOICE_REQUEST("INVOICE_REQUEST"),
    NONE("NONE"),
}
