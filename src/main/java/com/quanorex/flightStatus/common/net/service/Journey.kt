package com.quanorex.flightStatus.common.net.service

import com.quanorex.checkin.models.Company

/**
 * Arrival and departure constraints of a voucher journey
 */
data class Journey (
    val arrival: JourneyLimit,
    val companies: List<Company>?,
    val departure: JourneyLimit
)
