/*
 * Holds a check-in booking: outward, return and air-shuttle segments, passengers and feature
 * flags. getAllSegments joins the three segment lists in that order, and waitingListCandidate
 * scans the joined list for passengers on a waitlist.
 */
package com.quanorex.checkin.responses

import com.quanorex.checkin.models.BaseCheckinSegment
import com.quanorex.checkin.models.CheckinAirShuttleSegment
import com.quanorex.checkin.models.CheckinPassenger
import com.quanorex.checkin.models.CheckinSegment
import com.quanorex.checkin.models.DeepLinkInformation
import com.quanorex.android.domain.common.entities.common.RelatedContentPair
import com.quanorex.core.utils.Lists

class GetBookingResponse(
    val checkinId: String,
    val outwardSegments: List<CheckinSegment> = listOf(),
    val returnSegments: List<CheckinSegment> = listOf(),
    val airShuttleSegments: List<CheckinAirShuttleSegment> = listOf(),
    val passengers: List<CheckinPassenger>,
    val deepLinkInformation: DeepLinkInformation?,
    val checkinSegmentsInGroup: List<String> = ArrayList<String>(),
    val relatedContent: List<RelatedContentPair>? = listOf(),
    val ancillariesDisabled: Boolean?,
    val carrierConnectEnabled: Boolean?
) {
    fun waitingListCandidate(): Boolean {
        // Only CheckinSegment instances are inspected. The result is true as soon as any of their
        // passengers has freeType WAITLIST.
        return getAllSegments().any { it is CheckinSegment && it.passengers.any { it.freeType == "WAITLIST" } }
    }

    fun getAllSegments(): List<BaseCheckinSegment> {
        // A new list is built on each call, so the caller's copy is separate from the response's
        // own lists.
        val allSegments: MutableList<BaseCheckinSegment> = ArrayList()
        allSegments.addAll(outwardSegments)
        allSegments.addAll(returnSegments)
        allSegments.addAll(airShuttleSegments)
        return allSegments
    }

    val requiredInformationForSelectedPassenger: Boolean get() {
        // Checks every passenger, not one selected passenger, and is true if any of them requires
        // CONTACT_DATA.
        return Lists.flatMap(passengers, CheckinPassenger::requiredInformation).contains("CONTACT_DATA")
    }

}
