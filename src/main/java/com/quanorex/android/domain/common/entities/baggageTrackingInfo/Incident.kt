/*
 * Pairs an incident URL with a type of COMPLETE, INCOMPLETE or UNKNOWN.
 */
package com.quanorex.android.domain.common.entities.baggageTrackingInfo

data class Incident(
    val type: IncidentType,
    val url: String
) {
    enum class IncidentType {
        COMPLETE,
        INCOMPLETE,
        UNKNOWN
    }
}
