/*
 * Wraps a list of segments, reusing the seat-selection segment model.
 */
package com.quanorex.android.domain.common.entities.passengeracceptance

data class UpgradingResponseModel(
        val acceptedSegments: List<PassengerAcceptanceModel.SegmentPassengerSeatSelectionModel>
)
