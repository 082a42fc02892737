/*
 * Holds display data for downloading boarding passes: a list of segment items plus flags for
 * download-all, inhibited download and the bottom controls. Two helpers scan the segments'
 * biometricStatus strings against "AVAILABLE". One tells whether availability is only partial
 * across several segments. The other returns the flight number of the first segment that has it.
 */
package com.quanorex.checkin.boardingPassDownload.logic.viewmodel

import com.quanorex.common.viewModels.BottomControlsViewModel

data class BoardingPassDownloadViewModel(
        val segments: List<SegmentItemViewModel>,
        val showDownloadAll: Boolean,
        val bottomControls: BottomControlsViewModel,
        val documentationRequired: String?,
        val inhibitedDownload: Boolean = false,
        val carrierConnectEnabled: String?) {

    /**
     * biometricStatus defaults to "NOT_AVAILABLE", and only the exact string "AVAILABLE" counts in
     * the helpers below.
     */
    data class SegmentItemViewModel(
            val segmentId: String,
            val flightNumber: String,
            val departureDate: String,
            val companyName: String,
            val companyLogo: Int,
            val departureTime: String,
            val departureAirportCode: String,
            val departureAirportName: String,
            val arrivalTime: String,
            val arrivalAirportCode: String,
            val arrivalAirportName: String,
            val showDownloadButton: Boolean,
            val biometricStatus: String = "NOT_AVAILABLE",
            val passengersSeatsList: MutableList<PassengerAndSeatViewModel>?,
            val showGoogleWalletBoardingPass: Boolean = false,
            val plusDays: String?
    )

    // True when there are several segments and not all of them have biometrics available
    fun isOnlyOneFlightBiometricAvailable(): Boolean {

        var count = 0

        segments.forEach {
            if (it.biometricStatus == "AVAILABLE") {
                count ++
            }
        }

        /**
         * Example: 3 segments with 2 AVAILABLE give 3 != 2 and 3 > 1, so true. All 3 available
         * gives false, and a single segment or an empty list is always false.
         */
        return segments.size != count && segments.size > 1
    }

    fun getOnlyOneFlightBiometricAvailable(): String {

        segments.forEach {
            if (it.biometricStatus == "AVAILABLE") {
                // Returns at the first match in list order, so with several available segments
                // only the earliest flight number comes back.
                return it.flightNumber
            }
        }

        // Reached when no segment is "AVAILABLE", including when the list is empty.
        return ""
    }

}
