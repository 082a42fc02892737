/*
 * Contract for a slice, with nullable endpoint times, a duration, an overnight flag, an identifier
 * and a stop count.
 */
package com.quanorex.android.domain.entities.common

import java.time.LocalDateTime

interface SliceModel {
    val arrivalDateTime: LocalDateTime?
    val departureDateTime: LocalDateTime?
    val duration: Int
    val overnight: Boolean
    val sliceId: String
    val stopsNumber: Int
}
