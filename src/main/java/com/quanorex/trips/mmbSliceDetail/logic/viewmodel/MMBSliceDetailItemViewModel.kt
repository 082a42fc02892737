/*
 * Display data for one flight segment on the slice detail screen. Only fareConditions and
 * isOneSegment have defaults, so every other value must be supplied.
 */
package com.quanorex.trips.mmbSliceDetail.logic.viewmodel

import com.quanorex.common.fare.FareConditionViewModel
import com.quanorex.common.viewModels.SegmentInfoViewModel

/**
 * As a data class, equals, hashCode and copy cover all fifteen constructor fields.
 */
data class MMBSliceDetailItemViewModel(
        val flightHeader: SegmentInfoViewModel,
        val departureAirportName: String,
        val arrivalAirportName: String,
        val operated: String,
        val carrierIcon: Int,
        val terminal: String?,
        val aircraft: String,
        val paxCount: String,
        val duration: String?,
        val fareName: String?,
        val id: String,
        val segmentId: String,
        val fareConditions: List<FareConditionViewModel>? = null,
        val isOneSegment: Boolean = false,
        val stepOverText: String
)
