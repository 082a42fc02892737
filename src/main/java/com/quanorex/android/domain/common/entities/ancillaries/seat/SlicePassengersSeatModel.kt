/*
 * Groups the segment seat models of one slice under an id.
 */
package com.quanorex.android.domain.common.entities.ancillaries.seat

import java.io.Serializable

data class SlicePassengersSeatModel(
    val id: String,
    val segments: List<SegmentPassengersSeatModel>
) : Serializable
