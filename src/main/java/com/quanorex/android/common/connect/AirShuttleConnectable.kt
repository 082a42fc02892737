/*
 * Declares the operations another module calls to pass booking, seat-map, seat-selection,
 * boarding-pass and passenger-contact steps onward. Six members suspend and two are plain calls.
 * boardingPassConnect and both seatMapConnect overloads return a nullable NavigateTo, so the
 * implementation can name the screen to open next or return null.
 */
package com.quanorex.android.common.connect

import com.quanorex.android.domain.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.entities.checkin.CheckInInfoModel

interface AirShuttleConnectable {
    /**
     * Sealed, so a when over a returned destination can cover every subtype without an else
     * branch.
     */
    sealed class NavigateTo {
        object BoardingPassDownload : NavigateTo()
        data class SeatMap(
            val segmentId: String,
            val airShuttleAction: String
        ) : NavigateTo()

        data class SeatSelector(
            val ancillaryResponse: AncillariesModel.AncillaryModel.SeatModel,
            val ancillarySummary: AncillariesSummaryModel,
            val isSeatMapEnable: Boolean
        ) : NavigateTo()

        data class ContactData(
            val passengerId: String,
            val airShuttleAction: String
        ) : NavigateTo()
    }

    suspend fun saveBooking(
        locator: String,
        surname: String
    )

    /**
     * Callers must handle null as well as each NavigateTo subtype.
     */
    suspend fun boardingPassConnect(flowId: String,
                                    segmentId: String): AirShuttleConnectable.NavigateTo?

    suspend fun selectorSeatConnect(
        flowId: String,
        segmentId: String
    )

    /**
     * Overload keyed only by segment id; the other overload also needs order, response, offer
     * item, origin-destination and slice ids.
     */
    suspend fun seatMapConnect(flowId: String,
                               selectedSegmentId: String): AirShuttleConnectable.NavigateTo?

    suspend fun seatMapConnect(
        flowId: String,
        orderId: String,
        responseId: String,
        offerItemId: List<String>,
        originDestinationIds: List<OriginDestinationsId>,
        selectedSegmentId: String,
        selectedSliceId: String
    ): AirShuttleConnectable.NavigateTo?

    suspend fun  changeOrderSliceConnect(
        flowId: String,
        orderId: String,
        responseId: String,
        offerItemId: List<String>,
        originDestinationIds: List<OriginDestinationsId>,
        selectedSliceId: String
    )

    /**
     * Not suspend, unlike most members, so it and passengerFillDataMenu can be called outside a
     * coroutine.
     */
    fun passengerAndContactConnect(passengerId: String)

    fun passengerFillDataMenu(checkInInfoModel: CheckInInfoModel, surname: String)
}
