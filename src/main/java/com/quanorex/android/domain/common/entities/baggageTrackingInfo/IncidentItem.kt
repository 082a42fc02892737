package com.quanorex.android.domain.common.entities.baggageTrackingInfo

/**
 * Incident reference of one bag; id is empty when the service sends none.
 */
data class IncidentItem(val id: String)
