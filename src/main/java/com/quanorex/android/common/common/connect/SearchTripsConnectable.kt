/*
 * Declares eight operations that take a booking's locator and surname along with optional order,
 * check-in, boarding, baggage, reshop and lounge models. Five of them are suspend functions, so
 * callers must invoke them from a coroutine. The other three are plain calls. The interface sets
 * no order of calls.
 */
package com.quanorex.android.common.common.connect

import com.quanorex.android.domain.common.entities.availability.reshop.ReShopConditionModel
import com.quanorex.android.domain.common.entities.baggageTrackingInfo.BaggageTrackingAvailabilityResponse
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.entities.security.DigitalBoardingModel
import com.quanorex.android.domain.mmb.viplounges.entities.VipLoungesModel

interface SearchTripsConnectable {

    /**
     * Takes no arguments, so an implementation must draw the values it sends from its own state.
     */
    fun sendMarketingValues()
    /**
     * The parameter is nullable, so an implementation has to handle having no lounge data.
     */
    fun updateVipLounges(vipLounges: VipLoungesModel?)
    /**
     * Unlike addMMB, checkInInfoModel is non-null here, so callers must already hold check-in
     * data; this call also does not suspend.
     */
    fun addAirShuttleCKIBridge(
        locator: String?,
        surname: String?,
        checkInInfoModel: CheckInInfoModel
    )

    /**
     * Has the widest set of inputs, and every one of them is nullable, so an implementation cannot
     * assume any model was loaded.
     */
    suspend fun addMMB(
        locator: String?,
        surname: String?,
        flowId: String?,
        importOrderModel: ImportOrderModel?,
        digitalBoardingModel: DigitalBoardingModel?,
        baggageTrackingAvailabilityResponse: BaggageTrackingAvailabilityResponse?,
        checkInInfoModel: CheckInInfoModel?,
        reshopConditionModel: ReShopConditionModel?,
        vipLoungesInvitations: VipLoungesModel?
    )

    /**
     * addOnHold, addAirShuttleState, addAirShuttleStateBridge and addFlightChanges share one
     * signature, so callers pass identical arguments and only the chosen method differs.
     */
    suspend fun addOnHold(
        locator: String?,
        surname: String?,
        importOrderModel: ImportOrderModel?
    )

    suspend fun addAirShuttleState(
        locator: String?,
        surname: String?,
        importOrderModel: ImportOrderModel?
    )

    suspend fun addAirShuttleStateBridge(
        locator: String?,
        surname: String?,
        importOrderModel: ImportOrderModel?
    )

    suspend fun addFlightChanges(
        locator: String?,
        surname: String?,
        importOrderModel: ImportOrderModel?
    )
}
