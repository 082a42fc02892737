/*
 * Declares the contract through which the air shuttle flows reach booking, seat, boarding-pass and
 * passenger screens. Methods that return NavigateTo give the caller a destination to route to. The
 * others return nothing and leave any effect to the implementer. Most of them are suspend
 * functions, so they must be called from a coroutine; passengerAndContactConnect and
 * passengerFillDataMenu are not.
 */
package com.quanorex.android.common.common.connect

import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel

interface AirShuttleConnectable {
    suspend fun saveBooking(
        locator: String,
        surname: String
    )
    suspend fun selectorSeatConnect(
        flowId: String,
        segmentId: String?
    )
    suspend fun boardingPassConnect(
        flowId: String,
        segmentId: String?
    ): NavigateTo

    @Suppress("LongParameterList")
    suspend fun changeOrderSliceConnect(
        flowId: String,
        orderId: String,
        responseId: String?,
        offerItemId: List<String>,
        originDestinationIds: List<OriginDestinationsId>,
        selectedSliceId: String
    )
    suspend fun seatMapConnect(
        flowId: String,
        selectedSegmentId: String?
    ): NavigateTo

    /**
     * This overload is told apart from the two-argument form by its order data. Here
     * selectedSegmentId is non-null.
     */
    suspend fun seatMapConnect(
                flowId: String,
        orderId: String,
        responseId: String?,
        offerItemId: List<String>,
        originDestinationIds: List<OriginDestinationsId>,
        selectedSegmentId: String,
        selectedSliceId: String

    ):NavigateTo

    fun passengerAndContactConnect(
        passengerId: String?
    )

    fun passengerFillDataMenu(checkInInfoModel: CheckInInfoModel, surname: String)

    /**
     * Sealed, so a when over NavigateTo can be exhaustive without an else branch;
     * BoardingPassDownload carries no data.
     */
    sealed class NavigateTo {
        data class SeatSelector(
            val ancillaryResponse: AncillariesModel.AncillaryModel.SeatModel,
            val ancillarySummary: AncillariesSummaryModel
        ) : NavigateTo()

        data class SeatMap(
            val segmentId: String,
            val airShuttleAction: String
        ) : NavigateTo()

        data object BoardingPassDownload : NavigateTo()

        data class ContactData(
            val passengerId: String,
            val airShuttleAction: String
        ) : NavigateTo()
    }
}
