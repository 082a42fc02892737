/*
 * Holds the state of the air shuttle screen, its one-shot navigation events and check-in payloads,
 * and maps domain data into those UI types. A UiState instance carries the loaded booking data
 * plus loading and error flags. Events and CheckInInfo describe navigation, kept apart from the
 * state. The extension functions turn AirShuttleModel segments into card models, detail models and
 * action lists, and turn connector errors and navigation requests into this screen's Error and
 * Event types.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

import com.quanorex.android.domain.common.entities.ancillaries.AncillariesModel
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesSummaryModel
import com.quanorex.android.domain.common.entities.checkin.CheckInInfoModel
import com.quanorex.android.domain.common.entities.checkin.PassengerFreeInformation
import com.quanorex.android.presentation.components.flight.FlightAvailableModel
import com.quanorex.android.presentation.screens.notification.model.LocalUiNotificationModel
import java.time.LocalDate
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.connect.AirShuttleConnectable
import com.quanorex.android.common.common.connect.ConnectorError
import com.quanorex.android.common.common.connect.ConnectorErrorType
import com.quanorex.android.common.common.utils.DrawableUtils
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.card.segment.model.FlightSegmentModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentAirportDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentFlightDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentInfoModel
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.availability.AirShuttleModel
import com.quanorex.android.presentation.components.flight.AirportModel
import com.quanorex.android.presentation.components.flight.FlightSegmentDetailsModel

/**
 * Every field has a default, so UiState() is an empty, not-loading state with Error.NoError, both
 * dates null and maxSearchTimeDays at zero. availableFlights groups flight lists under a String
 * key, and airShuttles and passengers start as empty lists, so the UI gets empty collections
 * rather than null before data arrives.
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
     * The object events carry no data and are singletons, so they are compared by identity. The
     * data class events carry the ids or models the target screen needs.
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
         * CheckInInfo selects which check-in flow opens: a simple one identified by flow and
         * segment ids, or a complete one with the full check-in model.
         */
        data class NavigateToCheckIn(val checkInInfo: CheckInInfo) : Event()
        data class NavigateToDangerousItems(val flightAvailableModel: FlightAvailableModel) : Event()

        data class NavigateToSeatSelector(
            val ancillaryResponse: AncillariesModel.AncillaryModel.SeatModel,
            val ancillarySummary: AncillariesSummaryModel,
        ) : Event()

        object NavigateToAirShuttleCheckIn : Event()
    }

    sealed class CheckInInfo {
        object NoInfo : CheckInInfo()
        data class CheckInSimple(val flowId: String, val segmentId: String) : CheckInInfo()
        /**
         * passengerFreeInformation defaults to null, so a complete check-in can be built from the
         * check-in model alone.
         */
        data class CheckInComplete(
            val checkInInfo: CheckInInfoModel,
            val passengerFreeInformation: PassengerFreeInformation? = null
        ) : CheckInInfo()
    }
}

/**
 * Each text field branches on isOpen(). An open segment gets fixed flight number, carrier name and
 * icon values and empty date and hour texts. A dated segment falls back to "" when flight or a
 * date-time is null, so the card never gets a null string.
 */
internal fun AirShuttleModel.Segment.toUi() =
    FlightSegmentModel(
        segmentId = id,
        flightDetail = SegmentFlightDetailModel(
            flightNumber = when {
                isOpen() -> "IBOPEN"
                else -> flight?.flightNumber ?: ""
            },
            flightDate = when {
                isOpen() -> ""
                else -> departureDateTime?.toSelectedFormat(
                    DateExtension.DateFormat.DAY_MONTH_SPACE_SEPARATED,
                ) ?: ""
            }.asUiText(),
            carrierName = when {
                isOpen() -> "Iberia"
                else -> flight?.marketingCarrier?.name ?: ""
            }.asUiText(),
            carrierIcon = when {
                // An open segment skips the lookup and uses the fixed drawable. Otherwise the logo
                // comes from the marketing carrier code, which may be null.
                isOpen() -> R.drawable.ic_company_ib
                else -> DrawableUtils.getCarrierLogoFromString(
                    flight?.marketingCarrier?.code,
                )
            },
        ),
        segmentInfoModel = SegmentInfoModel(
            departure = SegmentAirportDetailModel(
                hour = when {
                    isOpen() -> ""
                    else -> departureDateTime?.toSelectedFormat(
                        DateExtension.TimeFormat.HOUR_MINUTE,
                    ) ?: ""
                }.asUiText(),
                airportCode = departure.code.asUiText(),
                airportCityName = departure.description.asUiText(),
            ),
            arrival = SegmentAirportDetailModel(
                hour = when {
                    isOpen() -> ""
                    else -> arrivalDateTime?.toSelectedFormat(
                        DateExtension.TimeFormat.HOUR_MINUTE,
                    ) ?: ""
                }.asUiText(),
                airportCode = arrival.code.asUiText(),
                airportCityName = arrival.description.asUiText(),
            ),
            null,
        ),
    )

/**
 * Copies the segment's route, duration, cabin and fare into the details model, with the caller's
 * passenger count. A missing terminal or aircraft becomes "".
 */
internal fun AirShuttleModel.Segment.toFlightSegmentDetailModel(
    passengerNumber: Int,
) = FlightSegmentDetailsModel(
    passengerNumber = passengerNumber,
    duration = duration,
    airport = AirportModel(
        originAirportName = departure.description,
        originAirportCode = departure.code,
        destinationAirportName = arrival.description,
        destinationAirportCode = arrival.code,
        terminal = departure.terminal ?: "",
        aircraft = flight?.aircraft ?: "",
        cabinClass = cabin,
    ),
    fare = fare,
)

/**
 * && binds tighter than ||, so any open segment returns false. Otherwise the result is flyNow &&
 * !mmbAllowed, or checked or checkable with mmbAllowed. For example, flyNow true and mmbAllowed
 * false gives true even when the segment is neither checked nor checkable.
 */
internal fun AirShuttleModel.Segment.showDetails(): Boolean =
    !isOpen() && (flyNow && !mmbAllowed || isChecked() && mmbAllowed || isCheckable() && mmbAllowed)

/**
 * Actions are appended in a fixed order, so the list order follows the checks. A segment passing
 * all three checks yields CheckIn, ChangeFlight, DownloadBoardingPass, ModifySeat. A segment
 * passing none yields an empty list.
 */
internal fun AirShuttleModel.Segment.toActions(): List<FlightActions> = mutableListOf<FlightActions>().apply {
    if (isCheckinAvailable()) this += FlightActions.CheckIn
    if (isChangeAvailable()) this += FlightActions.ChangeFlight
    // A single check adds both actions together, so boarding pass download and seat change always
    // appear as a pair.
    if (isSeatAndPassAvailable()) this += listOf(
        FlightActions.DownloadBoardingPass,
        FlightActions.ModifySeat,
    )
}

/**
 * Only SeatMapNotAvailable keeps its own meaning. Every other connector error type collapses to
 * GenericError.
 */
fun ConnectorError.toAirShuttleError(): Error {
    return when (type) {
        ConnectorErrorType.SeatMapNotAvailable ->
            Error.SeatMapNotAvailable
        else -> Error.GenericError
    }
}

/**
 * The when has no else branch, so it must list every NavigateTo case. A new case has to be mapped
 * here before this compiles.
 */
fun AirShuttleConnectable.NavigateTo.toEvent(): UiState.Event {
    return when (this) {
        is AirShuttleConnectable.NavigateTo.ContactData -> UiState.Event.NavigateToContactData(
            passengerId = this.passengerId,
            airShuttleAction = this.airShuttleAction,
        )
        // BoardingPassDownload is matched by equality rather than is, and maps to the object event
        // without copying any data.
        AirShuttleConnectable.NavigateTo.BoardingPassDownload ->
            UiState.Event.NavigateToBoardingPassDownload

        is AirShuttleConnectable.NavigateTo.SeatMap -> UiState.Event.NavigateToSeatMap(
            segmentId = this.segmentId,
            airShuttleAction = this.airShuttleAction,
        )

        is AirShuttleConnectable.NavigateTo.SeatSelector ->
            UiState.Event.NavigateToSeatSelector(ancillaryResponse, ancillarySummary)
    }
}
