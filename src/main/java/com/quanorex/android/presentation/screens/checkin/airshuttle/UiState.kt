package com.quanorex.android.presentation.screens.checkin.airshuttle

import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.checkin.PassengerFreeInformation
import com.quanorex.android.presentation.components.flight.FlightAvailableModel
import com.quanorex.android.presentation.screens.notification.model.LocalUiNotificationModel
import java.time.LocalDate

/**
 * Immutable screen state; every field has a default, so UiState() is the empty, not-loading,
 * error-free state, and updates are made by copying.
 */
data class UiState(
    val locator: String = "",
    val destinyName: String = "",
    val destinyCode: String = "",
    val airShuttles: List<AirShuttleUiModel> = emptyList(),
    val availableFlights: Map<String, List<FlightAvailableModel>> = emptyMap(),
    val headToday: String = "",
    val headYesterday: String = "",
    val passengers: List<PassengerUiModel> = emptyList(),
    val bannerItems: List<BannerItems> = listOf(),
    val selectedDate: LocalDate? = null,
    val initialDatePicker: LocalDate? = null,
    val maxSearchTimeDays: Long = 0L,
    val loading: Boolean = false,
    val error: Error = Error.NoError
) {
    /**
     * One-off actions kept apart from UiState; objects carry no data, data classes carry the ids
     * or models the target needs.
     */
    sealed class Event {
        object NavigateToMMB : Event()
        object NavigateToPassengerData : Event()
        object NavigateToBoardingPassDownload : Event()

        data class SendNotification(val model: LocalUiNotificationModel) : Event()
        data class NavigateToDateSelection(val segmentId: String) : Event()
        data class NavigateToContactData(val passengerId: String, val airShuttleAction: String) :
            Event()

        data class NavigateToSeatMap(val segmentId: String, val airShuttleAction: String) :
            Event()

        /**
         * The check-in route depends on which CheckInInfo variant is passed.
         */
        data class NavigateToCheckIn(val checkInInfo: CheckInInfo) : Event()
        data class NavigateToDangerousItems(val flightAvailableModel: FlightAvailableModel) : Event()

        data class NavigateToSeatSelector(
            val ancillaryResponse: AncillariesModel.AncillaryModel.SeatModel,
            val ancillarySummary: AncillariesSummaryModel,
        ) : Event()

        object NavigateToAirShuttleCheckIn : Event()
    }

    /**
     * NoInfo stands for the case with no check-in data.
     */
    sealed class CheckInInfo {
        object NoInfo : CheckInInfo()
        data class CheckInSimple(val flowId: String, val segmentId: String) : CheckInInfo()
        /**
         * passengerFreeInformation may be left out and is then null.
         */
        data class CheckInComplete(
            val checkInInfo: CheckInInfoModel,
            val passengerFreeInformation: PassengerFreeInformation? = null
        ) : CheckInInfo()
    }
}
