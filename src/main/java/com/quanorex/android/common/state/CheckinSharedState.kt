/*
 * Keeps check-in details in one shared, mutable instance reached through getInstance; its fields
 * start as null or empty strings.
 */
package com.quanorex.android.common.state

import com.quanorex.android.domain.common.entities.checkin.FlightInfo
import com.quanorex.android.domain.entities.payment.SeatsItem

class CheckinSharedState private constructor() {

    var flightInfo: FlightInfo? = null
    var locator = ""
    var surname = ""
    var flightNumber: String? = null
    var flightSegment: FlightSegment? = null
    var seats: SeatsItem? = null

    companion object {

        private var sharedState = CheckinSharedState()

        fun getInstance() = sharedState

        /**
         * Replaces the instance rather than clearing it, so a reference held from before keeps the
         * old values.
         */
        fun resetState() {
            sharedState = CheckinSharedState()
        }
    }
}
