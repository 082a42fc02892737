/*
 * Models one baggage item, its tracking entries and incident.
 */
package com.quanorex.android.domain.common.entities.baggageTrackingInfo

data class OrderItem(
    val type: BaggageType,
    val id: String,
    val sliceId: String,
    val tracking: List<Tracking>,
    val incident: IncidentItem?
) {

    fun getLastStatusName(): String? {
        // The last dated entry wins: dated A, dated B, undated C gives B.
        return tracking.lastOrNull { it.date != null }?.status?.name
    }
}
