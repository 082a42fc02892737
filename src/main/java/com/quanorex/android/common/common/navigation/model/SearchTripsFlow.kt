/*
 * Lists the trip-search flows, and each constant's flow string is identical to its own name.
 */
package com.quanorex.android.common.common.navigation.model

enum class SearchTripsFlow(val flow: String) {
    BOOKING("BOOKING"),
    AIR_SHUTTLE("AIR_SHUTTLE"),
    CHECKIN("CHECKIN"),
    USER("USER"),
    ON_HOLD("ON_HOLD"),
    FLIGHT_STATUS("FLIGHT_STATUS"),
    MMB("MMB"),
    EXTRA("EXTRA"),
    INVOICE_REQUEST("INVOICE_REQUEST"),
    PAYMENT("PAYMENT"),
    NONE("NONE")
}
