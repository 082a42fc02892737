/*
 * Immutable value holding a list of segments, kept in their given order, under one slice id.
 */
package com.quanorex.android.domain.common.entities.baggageTrackingInfo

data class Slice(
    val sliceId: String,
    val segments: List<Segment>
)
