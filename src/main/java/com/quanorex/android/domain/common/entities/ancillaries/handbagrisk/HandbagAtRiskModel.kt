/*
 * Records whether ancillaries are still awaiting payment, and for each affected segment which
 * passengers are affected and whether priority is offered. Two checks summarise that segment list.
 */
package com.quanorex.android.domain.common.entities.ancillaries.handbagrisk

import java.io.Serializable

data class HandbagAtRiskModel(
    val ancillariesPendingPayment: Boolean,
    val affectedSegments: List<SegmentHandbagAtRisk>
):Serializable {
    data class SegmentHandbagAtRisk(
        val id: Int,
        val origin: String,
        val affectedPassengers: List<Int>,
        val isPriorityAvailable: Boolean
    ):Serializable

    fun hasPriorityBoarding():Boolean {
        return  affectedSegments.any { it.isPriorityAvailable }
    }

    fun hasOneSegmentOriginMadrid():Boolean{
        // True only when there is exactly one segment and its origin equals "MAD", so an empty
        // list gives false.
        return  affectedSegments.size == 1 && affectedSegments.firstOrNull()?.origin == "MAD"
    }
}
