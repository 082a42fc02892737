/*
 * Pairs each passenger's point entries with a list of total amounts, each tagged by point type.
 */
package com.quanorex.android.domain.common.entities.points

import java.io.Serializable

data class FlightPointsSummary(
    val passengersPoints: List<PassengerPoints>,
    val totalPointsToEarned: List<MonetaryAmount>
) : Serializable
