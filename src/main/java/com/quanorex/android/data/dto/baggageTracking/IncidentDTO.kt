/*
 * Incident with an optional type name and url; the mapper defaults both.
 */
package com.quanorex.android.data.dto.baggageTracking

data class IncidentDTO(
    val type: String?,
    val url: String?
)
