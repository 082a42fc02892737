/*
 * Maps each flight provider constant to the string code carried in provider.
 */
package com.quanorex.android.presentation.screens.booking.redemptionflow.availability

enum class FlightProvider(val provider: String) {
    MULTICORE("MN"),
    AMADEUS("AWS"),
    COMPOSITE("COMPOSITE")
}
