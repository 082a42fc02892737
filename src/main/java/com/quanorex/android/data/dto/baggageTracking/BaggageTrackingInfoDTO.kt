/*
 * Top-level baggage tracking payload holding the order, help info and an optional incident.
 */
package com.quanorex.android.data.dto.baggageTracking

data class BaggageTrackingInfoDTO(
    val order: OrderDataDTO,
    val helpInfo: HelpInfoDTO,
    val incident: IncidentDTO?
)
