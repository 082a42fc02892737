/*
 * Groups a segment's passengers with its flight pair, date and flags; serializing it also
 * serializes each nested passenger model.
 */
package com.quanorex.android.domain.entities.ancillaries.seat

import java.io.Serializable
import java.time.LocalDateTime

data class SegmentPassengersSeatModel(
    val id: String,
    val flight: Pair<String, String>,
    val date: LocalDateTime,
    val isDirect: Boolean,
    val passengers: List<PassengersSeatModel>,
    val isAvailable: Boolean
) : Serializable
