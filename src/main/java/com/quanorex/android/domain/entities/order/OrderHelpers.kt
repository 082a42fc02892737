/*
 * Extension helpers on Order: a shuttle check for each slice and a flattened list of all segments.
 */
package com.quanorex.android.domain.entities.order

fun Order.Slice.isAirShuttle() = type == Order.SliceType.Shuttle

/**
 * Rebuilt on every read, keeping slice order and then segment order within each slice.
 */
val Order.allSegments: List<Order.Segment>
    get() = slices.flatMap { it.segments }
