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

/**
 * Function forms of allSegments, as an extension and with the order as argument.
 */
@JvmName("getAllSegmentsOfOrder")
fun Order.getAllSegments(): List<Order.Segment> = allSegments

@JvmName("getAllSegmentsOf")
fun getAllSegments(order: Order): List<Order.Segment> = order.allSegments
