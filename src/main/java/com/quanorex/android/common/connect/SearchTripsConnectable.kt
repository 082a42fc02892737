/*
 * Declares how a found trip is handed to different follow-up flows. All methods but
 * sendMarketingValues identify the trip by locator and surname, and most also take the imported
 * order model. Six methods suspend, while addAirShuttleCKIBridge and sendMarketingValues are plain
 * calls that need no coroutine.
 */
package com.quanorex.android.common.connect

import com.quanorex.android.domain.entities.baggageTrackingInfo.BaggageTrackingAvailability
import com.quanorex.android.domain.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.entities.order.ImportOrderModel
import com.quanorex.android.domain.entities.security.DigitalBoardingModel

interface SearchTripsConnectable {
    /**
     * Only method taking a flowId, plus nullable digital boarding, baggage tracking and check-in
     * models.
     */
    suspend fun addMMB(
        locator: String,
        surname: String,
        flowId: String,
        importOrderModel: ImportOrderModel,
        digitalBoardingModel: DigitalBoardingModel?,
        baggageTrackingAvailability: BaggageTrackingAvailability?,
        checkInInfoModel: CheckInInfoModel?
    )
    suspend fun addOnHold(
        locator: String,
        surname: String,
        importOrderModel: ImportOrderModel
    )
    suspend fun sendCheckout(
        locator: String,
        surname: String,
        importOrderModel: ImportOrderModel
    )
    suspend fun addFlightChanges(
        locator: String,
        surname: String,
        importOrderModel: ImportOrderModel
    )
    suspend fun addAirShuttleState(
        locator: String,
        surname: String,
        importOrderModel: ImportOrderModel
    )

    suspend fun addAirShuttleStateBridge(
        locator: String,
        surname: String,
        importOrderModel: ImportOrderModel
    )

    /**
     * Needs a non-null CheckInInfoModel and no ImportOrderModel, unlike every other add method.
     */
    fun addAirShuttleCKIBridge(
        locator: String,
        surname: String,
        checkInInfoModel: CheckInInfoModel
    )

    fun sendMarketingValues()
}
