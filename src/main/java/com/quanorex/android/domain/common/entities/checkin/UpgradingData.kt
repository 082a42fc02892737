/*
 * Bundles a check-in, its selected passengers, accepted segments and upgrading info, with
 * shortcuts to the check-in id, segments and currency.
 */
package com.quanorex.android.domain.common.entities.checkin

import com.quanorex.android.domain.common.entities.passengeracceptance.PassengerAcceptanceModel

data class UpgradingData(
    val checkInInfoModel: CheckInInfoModel,
    val selectedPassenger: List<CheckInInfoModel.CheckInPassengerModel>,
    val acceptedSegment: List<PassengerAcceptanceModel.SegmentPassengerSeatSelectionModel>,
    val upgradingInfo: PassengerAcceptanceModel.UpgradingInfo
) {
    /**
     * Each getter reads through to the wrapped models on every access rather than storing a copy.
     */
    val checkinId get() = checkInInfoModel.checkinId
    val checkInSegments get() = checkInInfoModel.allSegments
    val currency get() = upgradingInfo.currency
}
