package com.quanorex.android.domain.common.entities.order

fun Order.Slice.isAirShuttle(): Boolean = this.type == Order.SliceType.Shuttle

/**
 * Builds a new list on each access, with segments in slice order.
 */
val Order.allSegments: List<Order.Segment>
    get() {
        return ArrayList<Order.Segment>().also { list ->
            slices.forEach { list.addAll(it.segments) }
        }
    }
