/*
 * Sealed set of bottom sheet kinds; its one case is a guideline-info sheet.
 */
package com.quanorex.android.features.mmb.features.flightchange.voluntary.summary

sealed class FlightChangeSummaryBottomSheet {
    data object GuidelineInfo : FlightChangeSummaryBottomSheet()
}
