/*
 * Adds three required shuttle flags to the check-in segment passenger and forwards the rest to it;
 * seat, infant ticket and documentation flag default to null, null and false.
 */
package com.quanorex.airShuttle.common.logic

import com.quanorex.checkin.models.CheckinSegmentPassenger
import com.quanorex.checkin.models.CheckinTicket
import com.quanorex.checkin.models.Seat
import com.quanorex.checkin.models.SegmentPassengerCheckinStatus

import javax.inject.Inject

/**
 * The superclass gets null in its fifth position, between the documentation flag and the ticket.
 */
class AirShuttleSegmentPassenger @Inject constructor(
        id: String,
        seat: Seat? = null,
        status: SegmentPassengerCheckinStatus,
        ticket: CheckinTicket,
        infantTicket: CheckinTicket? = null,
        airCheckDocumentationRequired: Boolean = false,
        val flyNow: Boolean,
        val noShow: Boolean,
        val mmbAvailable: Boolean
) : CheckinSegmentPassenger(id, seat, status, airCheckDocumentationRequired, null, ticket, infantTicket)
