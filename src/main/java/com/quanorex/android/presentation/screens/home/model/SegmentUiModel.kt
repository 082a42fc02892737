/*
 * Describes one flight segment for display, mostly as preformatted strings, while flight status,
 * check-in status and passengers reuse domain types directly. Because it implements Serializable,
 * every field value, including the nested airport and passenger objects, must itself be
 * serializable.
 */
package com.quanorex.android.presentation.screens.home.model

import com.quanorex.android.domain.common.entities.home.CheckinStatusCodeDomainModel
import com.quanorex.android.domain.common.entities.home.FlightStatusCodeDomainModel
import com.quanorex.android.domain.common.entities.home.SegmentDomainModel

import java.io.Serializable

/**
 * Only plusDays and checkinStatus may be null.
 */
data class SegmentUiModel(
    val reference: String,
    val date: String,
    val duration: String,
    val origin: AirportFlightInfoUiModel,
    val destination: AirportFlightInfoUiModel,
    val departureTime: String,
    val arrivalTime: String,
    val plusDays: Int?,
    val companyCode: String,
    val status: FlightStatusCodeDomainModel,
    val checkinStatus: CheckinStatusCodeDomainModel?,
    val passengers: List<SegmentDomainModel.Passenger>,
    val hasBaggageInfoAvailable: Boolean,
    val hasBaggageInfoAvailableTracking: Boolean
) : Serializable
