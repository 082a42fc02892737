/*
 * Turns a handbag-at-risk response into its domain model, filling missing values with defaults.
 * Each segment maps itself, and the parent maps the segment list in order.
 */
package com.quanorex.android.data.ancillaries.dto

import com.quanorex.android.domain.common.entities.ancillaries.handbagrisk.HandbagAtRiskModel
import com.quanorex.android.domain.core.DomainMappeable

data class HandbagAtRiskDTO(
    val ancillariesPendingPayment: Boolean?,
    val affectedSegments: List<SegmentHandbagAtRiskDTO>
) : DomainMappeable<HandbagAtRiskModel> {
    data class SegmentHandbagAtRiskDTO(
        val id: Int?,
        val origin: String?,
        val affectedPassengers: List<Int>?,
        val priorityAvailable: Boolean?
    ) : DomainMappeable<HandbagAtRiskModel.SegmentHandbagAtRisk> {
        /**
         * An all-null segment maps to id -1, empty origin, no passengers and priority false.
         */
        override fun toDomain(): HandbagAtRiskModel.SegmentHandbagAtRisk = HandbagAtRiskModel.SegmentHandbagAtRisk(
            id?: -1, origin ?: "",affectedPassengers ?: emptyList(), priorityAvailable ?: false
        )
    }

    /**
     * A missing pending-payment flag becomes false, and an empty segment list maps to an empty
     * list.
     */
    override fun toDomain(): HandbagAtRiskModel = HandbagAtRiskModel(
        ancillariesPendingPayment ?: false,
        affectedSegments.map { it.toDomain() }
    )
}
