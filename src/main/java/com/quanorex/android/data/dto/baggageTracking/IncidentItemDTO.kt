/*
 * Per-item incident reference; the mapper replaces a null id with "".
 */
package com.quanorex.android.data.dto.baggageTracking

data class IncidentItemDTO(
    val id: String?
)
