package com.quanorex.android.domain.entities.ancillaries.seat

/**
 * Groups segments under one id; the list keeps the order it was given.
 */
data class SlicePassengersSeatModel(
    val id: String,
    val segments: List<SegmentPassengersSeatModel>
)
