/*
 * Pairs each trip tab with an integer value.
 */
package com.quanorex.android.features.booking.features.pricecalendar.model

enum class TripTypeTab(val value: Int) {
    ROUND_TRIP(0), ONE_WAY(1);

    companion object {
        /**
         * Unknown values fall back to ROUND_TRIP, so fromInt(5) returns ROUND_TRIP.
         */
        fun fromInt(value: Int) = TripTypeTab.entries.firstOrNull { it.value == value } ?: ROUND_TRIP
    }
}
