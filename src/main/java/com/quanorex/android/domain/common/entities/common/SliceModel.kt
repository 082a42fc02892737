/*
 * Read-only summary of a slice, with its id, overnight flag, duration, departure and arrival times
 * and number of stops.
 */
package com.quanorex.android.domain.common.entities.common

import java.time.LocalDateTime

interface SliceModel {
    val sliceId: String
    val overnight: Boolean
    val duration: Int
    val arrivalDateTime: LocalDateTime
    val departureDateTime: LocalDateTime
    val stopsNumber: Int
}
