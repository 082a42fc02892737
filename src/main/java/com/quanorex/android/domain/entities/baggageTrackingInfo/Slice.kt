/*
 * Groups a list of segments under a single slice id.
 */
package com.quanorex.android.domain.entities.baggageTrackingInfo

data class Slice(
    val sliceId: String,
    val segments: List<Segment>,
)
