package com.quanorex.flightStatus.common.net.response

import kotlinx.serialization.Serializable

/**
 * Every field is nullable but has no default, so with default Json settings each key must still
 * appear in the input, even as null.
 */
@Serializable
data class FlightDurations(
    /* the scheduled block time (blocks off to blocks on) in minutes */
    val scheduledBlockMinutes: Int?,

    /* the actual block time (blocks off to blocks on) in minutes */
    val blockMinutes: Int?,

    /* the actual air time (Takeoff to touchdown) in minutes */
    val airMinutes: Int?,

    /* the actual taxi out time (blocks off to Takeoff) in minutes */
    val taxiOutMinutes: Int?,

    /* the actual taxi in time (touchdown to blocks on) in minutes */
    val taxiInMinutes: Int?
)
