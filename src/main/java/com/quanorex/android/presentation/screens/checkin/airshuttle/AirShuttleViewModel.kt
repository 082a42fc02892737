/*
 * Runs the air shuttle check-in UI as a view model: the UI sends UiEvent values to setUiEvent,
 * each handler calls the availability, booking and connector services, and results go out as a
 * UiState StateFlow plus one-shot navigation and notification events on a SharedFlow.
 * setAirShuttle must run first, because it stores the AirShuttleModel that every other handler
 * reads. responseId is filled only by a successful availability or fly-now query, and the seat-map
 * and flight-change confirmation calls later reuse it. Each handler launches in viewModelScope,
 * raises the loading flag, and finally either writes its results into the state or records an
 * Error. Flight lists keep segments with free seats, map them to FlightAvailableModel and group
 * them by weekday for check-in, or by morning and afternoon for a date-based change.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.common.connect.AirShuttleConnectable
import com.quanorex.android.common.common.connect.ConnectorError
import com.quanorex.android.common.common.connect.OriginDestinationsId
import com.quanorex.android.common.common.notification.IberiaNotificationManager
import com.quanorex.android.common.common.notification.IberiaNotificationType
import com.quanorex.android.common.common.utils.DeviceDetails
import com.quanorex.android.common.common.utils.DrawableUtils
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.card.segment.model.FlightSegmentModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentAirportDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentFlightDetailModel
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentInfoModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.availability.AirShuttleCKIModel
import com.quanorex.android.domain.common.entities.availability.AirShuttleFlyNowClose
import com.quanorex.android.domain.common.entities.availability.AirShuttleFlyNowOpen
import com.quanorex.android.domain.common.entities.availability.AirShuttleModel
import com.quanorex.android.domain.common.entities.availability.Passenger
import com.quanorex.android.domain.common.entities.notification.LocalNotificationModel
import com.quanorex.android.domain.common.useCases.availability.GetAirShuttleAvailabilityUseCase
import com.quanorex.android.domain.common.useCases.availability.GetAirShuttleFlyNowUseCase
import com.quanorex.android.domain.common.useCases.availability.GetPassengerFreeInformationUseCase
import com.quanorex.android.domain.common.useCases.checkin.GetBookingInformationUseCase
import com.quanorex.android.domain.common.useCases.checkin.GetCachedBookingInformationUseCase
import com.quanorex.android.domain.common.useCases.order.GetImportOrderUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.presentation.components.flight.FlightAvailableModel
import com.quanorex.android.presentation.screens.notification.model.LocalUiNotificationModel
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Dependencies are injected, and all asynchronous work runs in viewModelScope, so running
 * coroutines are cancelled when the view model is cleared.
 */
class AirShuttleViewModel @Inject constructor(
    private val getAirShuttleFlyNowUseCase: GetAirShuttleFlyNowUseCase,
    private val getBookingInformationUseCase: GetBookingInformationUseCase,
    private val getCachedBookingInformationUseCase: GetCachedBookingInformationUseCase,
    private val getAirShuttleAvailabilityUseCase: GetAirShuttleAvailabilityUseCase,
    private val getPassengerFreeInformationUseCase: GetPassengerFreeInformationUseCase,
    private val airShuttleConnectable: AirShuttleConnectable,
    private val iberiaNotificationManager: IberiaNotificationManager,
    private val localizationUtils: LocalizationUtils,
    private val getImportOrderUseCase: GetImportOrderUseCase,
) : ViewModel() {

    /**
     * Set only by setAirShuttle and read by every other handler, so any event handled before
     * SetAirShuttle throws UninitializedPropertyAccessException.
     */
    private lateinit var airShuttleModel: AirShuttleModel
    /**
     * Written by a successful availability query in changeFlight or by getAirShuttleFlyNowMap.
     * confirmChangeFlight and the offer-based branch of showSeatMap read it, so one of those
     * queries must have succeeded earlier in this instance.
     */
    private lateinit var responseId: String

    /**
     * Every change goes through update, which applies the copy to the latest value. Coroutines
     * running at the same time therefore do not overwrite each other's fields.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Created with no replay and no buffer. emit waits for the current collectors, and an event
     * emitted while nothing collects is dropped rather than queued.
     */
    private val _event = MutableSharedFlow<UiState.Event>()
    val event: SharedFlow<UiState.Event> = _event.asSharedFlow()

    /**
     * Single entry point from the UI. The two checkIn overloads are chosen by argument type: a
     * segment id, or a ready AirShuttleCKIModel.
     */
    fun setUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.SetAirShuttle -> setAirShuttle(uiEvent.airShuttleModel)
            is UiEvent.CheckIn -> checkIn(uiEvent.segmentId)
            is UiEvent.CheckInDirect -> checkIn(uiEvent.airShuttleCKI)
            is UiEvent.ShowPassengerData -> showPassengerData(passengerId = uiEvent.passengerId)
            is UiEvent.ShowSeatMap -> showSeatMap(
                offerItemId = uiEvent.offerItemId,
                originDestinationIds = uiEvent.originDestinationsIds,
                selectedSegmentId = uiEvent.selectedSegmentId,
                selectedSliceId = uiEvent.selectedSliceId,
                flowId = uiEvent.flowId,
                orderId = uiEvent.orderId
            )
            is UiEvent.ShowBoardingPass -> showBoardingPass(uiEvent.segmentId)
            is UiEvent.BackToMMB -> backToMMB()
            is UiEvent.ChangeFlight -> changeFlight(
                segmentId = uiEvent.segmentId,
                selectedDate = uiEvent.selectedDate
            )
            is UiEvent.ChangeSeat -> changeSeat(uiEvent.segmentId)
            // AcceptError carries no data, so it is matched as a value rather than with is.
            UiEvent.AcceptError -> acceptError()
            is UiEvent.ConfirmChangeFlight -> confirmChangeFlight(uiEvent.flightAvailableModel)
        }
    }

    /**
     * Confirms a flight picked from the change-flight list. The connector rebooks the slice, the
     * order is re-imported, and the UI is sent back to MMB.
     */
    private fun confirmChangeFlight(flightAvailableModel: FlightAvailableModel) {
        viewModelScope.launch {
            showLoading()
            try {
                // Uses the responseId kept from the last availability query, and wraps the
                // selected flight's single originDestinationsId in a one-element list.
                airShuttleConnectable.changeOrderSliceConnect(
                    flowId = airShuttleModel.flowId,
                    orderId = airShuttleModel.orderId,
                    responseId = responseId,
                    offerItemId = flightAvailableModel.offerItemId,
                    originDestinationIds = listOf(flightAvailableModel.originDestinationsId),
                    selectedSliceId = flightAvailableModel.selectedSliceId
                )

                //refresh mmb
                val params =
                    GetImportOrderUseCase.Input(airShuttleModel.locator, airShuttleModel.surname, true)
                // The returned value is not examined, so the MMB navigation below follows whether
                // or not the re-import succeeded.
                getImportOrderUseCase.execute(params)

                emitEvent(
                    UiState.Event.NavigateToMMB
                )
            } catch (e: ConnectorError) {
                // Only ConnectorError is caught here. toAirShuttleError turns it into the Error
                // stored in state, and the re-import and navigation are skipped.
                _uiState.update { it.copy(error = e.toAirShuttleError()) }
            } finally {
                // Runs after success and after the caught error alike, so loading is cleared on
                // both paths.
                showLoading(false)
            }
        }
    }

    /**
     * Resets error to NoError so the state no longer carries the last failure.
     */
    private fun acceptError() {
        _uiState.update { it.copy(error = Error.NoError) }
    }

    /**
     * Asks the connector for the boarding pass of segmentId within the stored flow. The NavigateTo
     * result is turned into a UI event through toEvent.
     */
    private fun showBoardingPass(segmentId: String) {
        viewModelScope.launch {
            showLoading()
            try {
                val result = airShuttleConnectable.boardingPassConnect(
                    flowId = airShuttleModel.flowId,
                    segmentId = segmentId
                )
                emitEvent((result as AirShuttleConnectable.NavigateTo).toEvent())
            } catch (e: ConnectorError) {
                _uiState.update { it.copy(error = e.toAirShuttleError()) }
            } finally {
                // Clears loading directly rather than through showLoading(false); the effect is
                // the same.
                _uiState.update { it.copy(loading = false) }
            }
        }
    }

    /**
     * Uses the short seatMapConnect overload with only the flow and the segment, unlike the
     * offer-based call in showSeatMap.
     */
    private fun changeSeat(segmentId: String) {
        viewModelScope.launch {
            showLoading()
            try {
                val result = airShuttleConnectable.seatMapConnect(
                    flowId = airShuttleModel.flowId,
                    selectedSegmentId = segmentId
                )
                emitEvent((result as AirShuttleConnectable.NavigateTo).toEvent())
            } catch (e: ConnectorError) {
                _uiState.update { it.copy(error = e.toAirShuttleError()) }
            } finally {
                _uiState.update { it.copy(loading = false) }
            }
        }
    }

    /**
     * Has three paths. For a segment whose isClose() is true, a null date sets up and opens the
     * date picker, and a non-null date lists that day's availability. Any other segment reloads
     * the booking and lists fly-now alternatives, as checkIn does.
     */
    private fun changeFlight(segmentId: String, selectedDate: LocalDate?) {
        viewModelScope.launch {
            // first throws NoSuchElementException when segmentId is not among the stored segments.
            val segment = airShuttleModel.segments.first { it.id == segmentId }
            if (segment.isClose()) {
                if (selectedDate == null) {
                    // All segment departure times, sorted ascending. The earliest and the latest
                    // show whether the chosen segment is at the start or the end of the trip.
                    val dates =
                        airShuttleModel.segments.map { it.departureDateTime }.sortedBy { it }

                    // Today, and the same day one year later, bound the picker for a segment that
                    // is neither first nor last.
                    val minimumDepartureDate = LocalDate.now()
                    val maximumDepartureDate = minimumDepartureDate.plusYears(1)

                    val minQuery = dates.first()
                    val maxQuery = dates.last()

                    val initialDate: LocalDate?
                    val daysBetween: Long

                    // the selectable range depends on whether the segment is the first or the last one
                    when (segment.departureDateTime) {
                        // First segment: the range runs from today to the day after the last
                        // segment departs. For example, a last departure 10 days away gives
                        // daysBetween 11. A segment that is both first and last lands here because
                        // minQuery is tested first.
                        minQuery -> {
                            initialDate = minimumDepartureDate
                            daysBetween = ChronoUnit.DAYS.between(
                                minimumDepartureDate, maxQuery?.plusDays(1)
                            )
                        }
                        // Last segment: the picker starts at the later of today and the first
                        // segment's date, and spans to one year after the first segment's
                        // departure.
                        maxQuery -> {
                            initialDate = when {
                                // isBefore is strict, so when the first segment departs today the
                                // else branch yields today, which is the same date.
                                minimumDepartureDate.isBefore(minQuery?.toLocalDate()) -> {
                                    minQuery?.toLocalDate()
                                }
                                else -> minimumDepartureDate
                            }
                            // For example, a first segment 5 days away gives an initialDate of
                            // that day and daysBetween of 365, or 366 when the span crosses a leap
                            // day.
                            daysBetween = ChronoUnit.DAYS.between(initialDate, minQuery?.plusYears(1))
                        }
                        else -> {
                            // Middle segment: a fixed window from today to one year later, 365 or
                            // 366 days.
                            initialDate = minimumDepartureDate
                            daysBetween = ChronoUnit.DAYS.between(
                                minimumDepartureDate, maximumDepartureDate
                            )
                        }
                    }
                    // The picker bounds are written to state before the navigation event is
                    // launched.
                    _uiState.update {
                        it.copy(
                            initialDatePicker = initialDate,
                            maxSearchTimeDays = daysBetween
                        )
                    }
                    // The event carries only the segment id. The chosen date returns as
                    // ChangeFlight with selectedDate set, which takes the else branch below.
                    emitEvent(UiState.Event.NavigateToDateSelection(segmentId = segment.id))
                } else {
                    // Loading stays on until one of the two Either checks below clears it.
                    showLoading()
                    // A single slice on the segment's own route for the chosen day, with the date
                    // formatted year-month-day and separated by dashes.
                    val slice = AirShuttleFlyNowClose.Slice(
                        originCode = segment.departure.code,
                        destinationCode = segment.arrival.code,
                        date = selectedDate.toSelectedFormat(DateExtension.DateFormat.YEAR_MONTH_DAY_MIDDLE_DASH_SEPARATED)
                    )
                    // Collapses passengers into counts per type. For example, types A, A, B become
                    // Passenger(A, 2) and Passenger(B, 1).
                    val passenger =
                        airShuttleModel.passenger.groupBy { it.type }.map { it ->
                            Passenger(type = it.key, count = it.value.size)
                        }
                    val close = AirShuttleFlyNowClose(
                        slices = listOf(slice),
                        passengers = passenger,
                        preferredCabin = segment.cabin
                    )
                    // On success its responseId replaces the stored one, ready for a later
                    // confirmChangeFlight.
                    val either = getAirShuttleAvailabilityUseCase.execute(close)

                    if (either is Either.Success) {
                        responseId = either.data.responseId
                        val flights = either.data.segments
                            .filter {
                                // A flight is kept only when it has a free seat and neither its
                                // departure time nor its arrival time equals the current
                                // segment's. Matching either time drops it.
                                it.remainingSeats > 0 &&
                                        it.departureDateTime != segment.departureDateTime &&
                                        it.arrivalDateTime != segment.arrivalDateTime
                            }
                            .map { model ->
                                val flightSegmentModel = FlightSegmentModel(
                                    segmentId = model.id,
                                    flightDetail = SegmentFlightDetailModel(
                                        flightNumber = model.operationalDisclosure + model.operationalFlightNumber,
                                        flightDate = model.departureDateTime
                                            .toSelectedFormat(DateExtension.DateFormat.DAY_MONTH_SPACE_SEPARATED)
                                            .asUiText(),
                                        carrierName = model.carrier.name.asUiText(),
                                        carrierIcon = DrawableUtils.getCarrierLogoFromString(
                                            model.carrier.code
                                        )
                                    ),
                                    segmentInfoModel = SegmentInfoModel(
                                        departure = SegmentAirportDetailModel(
                                            hour = model.departureDateTime
                                                .toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE)
                                                .asUiText(),
                                            airportCode = model.departureCityCode.asUiText(),
                                            airportCityName = model.departureCityDescription.asUiText()
                                        ),
                                        arrival = SegmentAirportDetailModel(
                                            hour = model.arrivalDateTime
                                                .toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE)
                                                .asUiText(),
                                            airportCode = model.arrivalCityCode.asUiText(),
                                            airportCityName = model.arrivalCityDescription.asUiText()
                                        ),
                                        null
                                    )
                                )
                                // selectedSegmentId and selectedSliceId point at the segment being
                                // replaced, while offerItemId and originDestinationsId come from
                                // the offered flight. availabilitySeat is true from NUM_MAX_SEAT
                                // seats upward: 5 seats gives true, 4 gives false.
                                FlightAvailableModel(
                                    flowId = airShuttleModel.flowId,
                                    orderId = airShuttleModel.orderId,
                                    departureDay = StringUtils.capitalized(
                                        model.departureDateTime
                                            .toSelectedFormat(DateExtension.DateFormat.LONG_WEEK_DAY)
                                    ),
                                    flightSegmentModel = flightSegmentModel,
                                    seatCount = model.remainingSeats,
                                    availabilitySeat = model.remainingSeats >= NUM_MAX_SEAT,
                                    offerItemId = model.offerId,
                                    originDestinationsId = OriginDestinationsId(
                                        originDestinationId = model.originDestinationsId,
                                        selectedSliceId = model.sliceId
                                    ),
                                    selectedSegmentId = segmentId,
                                    selectedSliceId = segment.sliceId,
                                    departureDateTime = model.departureDateTime,
                                    arrivalDateTime = model.arrivalDateTime
                                )
                            }.sortedBy {
                                // Sorting before grouping keeps each group in departure order. It
                                // also puts MORNING ahead of AFTERNOON when both exist, since
                                // groupBy keeps first-seen key order.
                                it.departureDateTime
                            }.groupBy { flightAvailableModel ->
                                when {
                                    // Hours below MIDDAY count as MORNING: a 13:59 departure is
                                    // MORNING and a 14:00 departure is AFTERNOON.
                                    flightAvailableModel.departureDateTime.hour < MIDDAY -> {
                                        "MORNING"
                                    }
                                    else -> {
                                        "AFTERNOON"
                                    }
                                }
                            }
                        // Unlike the other listing paths, this sets selectedDate, leaves headToday
                        // and headYesterday as they were, and emits no navigation.
                        _uiState.update {
                            it.copy(
                                availableFlights = flights,
                                selectedDate = selectedDate,
                                loading = false
                            )
                        }
                    }
                    // A Failure only sets GenericError; the error value it carries is not kept.
                    if (either is Either.Failure) {
                        _uiState.update { it.copy(loading = false, error = Error.GenericError) }
                    }
                }
            } else {
                // Reloads booking information from the service, passing the app version code as
                // buildNumber.
                showLoading()
                val booking = getBookingInformationUseCase.execute(
                    GetBookingInformationUseCase.Input(
                        airShuttleModel.locator,
                        airShuttleModel.surname,
                        buildNumber = DeviceDetails.versionCode.toString()
                    )
                )
                if (booking is Either.Success) {
                    // flowId and orderId both take the booking's checkinId, not the ids of the
                    // stored model.
                    val cki = AirShuttleCKIModel(
                        flowId = booking.data.checkinId,
                        orderId = booking.data.checkinId,
                        departureCode = segment.departure.code,
                        arrivalCode = segment.arrival.code,
                        preferredCabin = segment.cabin,
                        segmentId = segment.id,
                        sliceId = segment.sliceId
                    )

                    // Passing the segment makes the fly-now list drop flights whose departure or
                    // arrival time matches it.
                    val flyNow = getAirShuttleFlyNowMap(cki, segment)
                    if (flyNow is Either.Success) {
                        // When every flight is filtered out, both heads fall back to an empty
                        // string.
                        _uiState.update {
                            it.copy(
                                availableFlights = flyNow.data,
                                headToday = flyNow.data.keys.firstOrNull() ?: "",
                                headYesterday = flyNow.data.keys.lastOrNull() ?: "",
                                loading = false
                            )
                        }
                        // Navigation is emitted only after the list and heads are in state.
                        emitEvent(UiState.Event.NavigateToAirShuttleCheckIn)
                    }
                    if (flyNow is Either.Failure) {
                        _uiState.update { it.copy(loading = false, error = Error.GenericError) }
                    }
                } else {
                    if (booking is Either.Failure) {
                        _uiState.update { it.copy(loading = false, error = Error.GenericError) }
                    }
                }
            }
        }
    }

    /**
     * Picks a seatMapConnect overload. When both the offer ids and the origin-destination ids are
     * non-empty, it sends the full offer with the stored responseId. If either list is empty, it
     * sends only the flow and the segment.
     */
    private fun showSeatMap(
        offerItemId: List<String>,
        originDestinationIds: List<OriginDestinationsId>,
        selectedSegmentId: String,
        selectedSliceId: String,
        flowId: String,
        orderId: String
    ) {
        viewModelScope.launch {
            showLoading()
            try {
                val airShuttleConnectResult =
                    if (offerItemId.isNotEmpty() && originDestinationIds.isNotEmpty()) {
                        airShuttleConnectable.seatMapConnect(
                            flowId = flowId,
                            orderId = orderId,
                            responseId = responseId,
                            offerItemId = offerItemId,
                            originDestinationIds = originDestinationIds,
                            selectedSegmentId = selectedSegmentId,
                            selectedSliceId = selectedSliceId
                        )
                    } else {
                        airShuttleConnectable.seatMapConnect(
                            flowId = flowId,
                            selectedSegmentId = selectedSegmentId
                        )
                    }
                // The connector result is taken as a NavigateTo and mapped to a UI event.
                emitEvent((airShuttleConnectResult as AirShuttleConnectable.NavigateTo).toEvent())
            } catch (e: ConnectorError) {
                _uiState.update { it.copy(error = e.toAirShuttleError()) }
            } finally {
                _uiState.update { it.copy(loading = false) }
            }
        }
    }

    /**
     * Loading is raised before the coroutine starts, on the caller's thread. On success loading is
     * cleared before navigation; on ConnectorError the loading and error fields are set in one
     * update.
     */
    private fun showPassengerData(passengerId: String) {
        showLoading()
        viewModelScope.launch {
            try {
                airShuttleConnectable.passengerAndContactConnect(passengerId)
                _uiState.update { it.copy(loading = false) }
                emitEvent(UiState.Event.NavigateToPassengerData)
            } catch (e: ConnectorError) {
                _uiState.update { it.copy(loading = false, error = e.toAirShuttleError()) }
            }
        }
    }

    /**
     * Emits straight away, with no loading change and no service call.
     */
    private fun backToMMB() {

        emitEvent(UiState.Event.NavigateToMMB)
    }

    /**
     * Queries fly-now flights for the one route in airShuttleCKI, stores the responseId, and
     * returns the kept flights grouped by capitalized long weekday name. A Failure is passed on
     * with its error. When selectedSegment is null the time checks compare against null, so only
     * the free-seat check filters.
     */
    private suspend fun getAirShuttleFlyNowMap(
        airShuttleCKI: AirShuttleCKIModel, selectedSegment: AirShuttleModel.Segment? = null
    ): Either<Map<String, List<FlightAvailableModel>>, IberiaError> {
        val airShuttleFlyNowParams = AirShuttleFlyNowOpen(
            flowId = airShuttleCKI.flowId,
            slices = listOf(
                AirShuttleFlyNowOpen.Slice(
                    airShuttleCKI.departureCode,
                    airShuttleCKI.arrivalCode
                )
            ),
            preferredCabin = airShuttleCKI.preferredCabin
        )

        // The single-slice request carries the flow id and the preferred cabin, with no date.
        val either = getAirShuttleFlyNowUseCase.execute(airShuttleFlyNowParams)

        if (either is Either.Success) {
            // Overwrites responseId on every success, so later seat-map and change confirmations
            // use this response.
            responseId = either.data.responseId
            val flights = either.data.segments
                .filter {
                    it.remainingSeats > 0 &&
                            it.departureDateTime != selectedSegment?.departureDateTime &&
                            it.arrivalDateTime != selectedSegment?.arrivalDateTime
                }
                .map { model ->
                    val flightSegmentModel = FlightSegmentModel(
                        segmentId = model.id,
                        flightDetail = SegmentFlightDetailModel(
                            flightNumber = model.operationalDisclosure + model.operationalFlightNumber,
                            flightDate = model.departureDateTime
                                .toSelectedFormat(DateExtension.DateFormat.DAY_MONTH_SPACE_SEPARATED)
                                .asUiText(),
                            carrierName = model.carrier.name.asUiText(),
                            carrierIcon = DrawableUtils.getCarrierLogoFromString(model.carrier.code)
                        ),
                        segmentInfoModel = SegmentInfoModel(
                            departure = SegmentAirportDetailModel(
                                hour = model.departureDateTime
                                    .toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE)
                                    .asUiText(),
                                airportCode = model.departureCityCode.asUiText(),
                                airportCityName = model.departureCityDescription.asUiText()
                            ),
                            arrival = SegmentAirportDetailModel(
                                hour = model.arrivalDateTime
                                    .toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE)
                                    .asUiText(),
                                airportCode = model.arrivalCityCode.asUiText(),
                                airportCityName = model.arrivalCityDescription.asUiText()
                            ),
                            null
                        )
                    )
                    // All ids come from airShuttleCKI, so the same mapping serves both checkIn
                    // overloads and changeFlight.
                    FlightAvailableModel(
                        flowId = airShuttleCKI.flowId,
                        orderId = airShuttleCKI.orderId,
                        departureDay = StringUtils.capitalized(
                            model.departureDateTime
                                .toSelectedFormat(DateExtension.DateFormat.LONG_WEEK_DAY)
                        ),
                        flightSegmentModel = flightSegmentModel,
                        seatCount = model.remainingSeats,
                        availabilitySeat = model.remainingSeats >= NUM_MAX_SEAT,
                        offerItemId = model.offerId,
                        originDestinationsId = OriginDestinationsId(
                            originDestinationId = model.originDestinationsId,
                            selectedSliceId = model.sliceId
                        ),
                        selectedSegmentId = airShuttleCKI.segmentId,
                        selectedSliceId = airShuttleCKI.sliceId,
                        departureDateTime = model.departureDateTime,
                        arrivalDateTime = model.arrivalDateTime
                    )
                }
            // groupBy keeps first-seen order, and the flights are not sorted here. The first key
            // is therefore the weekday of the first kept flight in the order the service returned
            // them.
            return Either.Success(flights.groupBy {
                it.departureDay
            })
        } else {
            // The non-Success case is taken as a Failure and its error is passed on unchanged.
            return Either.Failure((either as Either.Failure).error)
        }
    }

    /**
     * Check-in from a prepared AirShuttleCKIModel. No segment is passed, so every flight with a
     * free seat is listed.
     */
    private fun checkIn(airShuttleCKI: AirShuttleCKIModel) {
        showLoading()
        viewModelScope.launch {
            val airShuttleFlyNowResult = getAirShuttleFlyNowMap(airShuttleCKI)
            if (airShuttleFlyNowResult is Either.Success) {
                // When every flight is filtered out, both heads fall back to an empty string.
                _uiState.update {
                    // headToday takes the first group key and headYesterday the last. With only
                    // one day, both hold the same key.
                    it.copy(
                        availableFlights = airShuttleFlyNowResult.data,
                        headToday = airShuttleFlyNowResult.data.keys.firstOrNull() ?: "",
                        headYesterday = airShuttleFlyNowResult.data.keys.lastOrNull() ?: "",
                        loading = false
                    )
                }
                emitEvent(UiState.Event.NavigateToAirShuttleCheckIn)
            }
            if (airShuttleFlyNowResult is Either.Failure) {
                _uiState.update { it.copy(loading = false, error = Error.GenericError) }
            }
        }
    }

    /**
     * An open segment lists fly-now alternatives as the other paths do. Otherwise cached booking
     * data for the stored flowId decides the route: flow mode gives a simple check-in. Any other
     * mode calls passengerFillDataMenu and then a complete check-in, adding a waiting-list lookup
     * and a reminder when waitingListCandidate() is true.
     */
    private fun checkIn(segmentId: String) {
        showLoading()
        viewModelScope.launch {
            // first throws NoSuchElementException when segmentId is not among the stored segments.
            val segment = airShuttleModel.segments.first { it.id == segmentId }
            if (segment.isOpen()) {
                val cki = AirShuttleCKIModel(
                    flowId = airShuttleModel.flowId,
                    orderId = airShuttleModel.orderId,
                    departureCode = segment.departure.code,
                    arrivalCode = segment.arrival.code,
                    preferredCabin = segment.cabin,
                    segmentId = segment.id,
                    sliceId = segment.sliceId
                )

                // The open segment itself is passed, so flights matching its departure or arrival
                // time are left out.
                val either = getAirShuttleFlyNowMap(cki, segment)

                if (either is Either.Success) {
                    _uiState.update {
                        it.copy(
                            availableFlights = either.data,
                            headToday = either.data.keys.firstOrNull() ?: "",
                            headYesterday = either.data.keys.lastOrNull() ?: "",
                            loading = false
                        )
                    }
                    emitEvent(UiState.Event.NavigateToAirShuttleCheckIn)
                }
                if (either is Either.Failure) {
                    _uiState.update { it.copy(loading = false, error = Error.GenericError) }
                }
            } else {
                val paramsCheckIn =
                    GetCachedBookingInformationUseCase.Input(checkinId = airShuttleModel.flowId)
                // Cached lookup that uses the model's flowId as the checkinId.
                val checkIn = getCachedBookingInformationUseCase.execute(paramsCheckIn)
                if (checkIn is Either.Success) {
                    val data = checkIn.data
                    // Loading is cleared here, before the connector and waiting-list calls that
                    // may follow.
                    _uiState.update { it.copy(loading = false) }
                    if (data.isShuttleFlowMode) {
                        // Flow mode needs only the check-in id and the segment.
                        val info = UiState.CheckInInfo.CheckInSimple(
                            flowId = data.checkinId,
                            segmentId = segmentId
                        )
                        emitEvent(UiState.Event.NavigateToCheckIn(info))
                    } else {
                        // Runs before the waiting-list check, so both branches below go through it
                        // first.
                        airShuttleConnectable.passengerFillDataMenu(data, airShuttleModel.surname)
                        if (data.waitingListCandidate()) {
                            val params =
                                GetPassengerFreeInformationUseCase.Input(airShuttleModel.locator, airShuttleModel.surname)
                            val passengerFreeInformationResult = getPassengerFreeInformationUseCase.execute(params)
                            if (passengerFreeInformationResult is Either.Success) {
                                // Only the first flight drives the reminder. With no flights, no
                                // notification is emitted, but navigation still happens.
                                val flight = passengerFreeInformationResult.data.flights.firstOrNull()
                                flight?.let {
                                    val pushType = IberiaNotificationType.AIR_SHUTTLE.id
                                    // Title template whose {{ORN}} and {{DST}} placeholders are
                                    // replaced by the flight's departure and arrival.
                                    val title = UiText.StringReplaceResource(
                                        resId = com.quanorex.android.common.common.R.string.push_title_waitlist_check_seat,
                                        patternReplace = listOf(
                                            UiText.StringReplaceResource.ItemToReplace(
                                                "{{ORN}}",
                                                it.departure
                                            ),
                                            UiText.StringReplaceResource.ItemToReplace(
                                                "{{DST}}",
                                                it.arrival
                                            )
                                        )
                                    )
                                    val details =
                                        UiText.StringResource(
                                            resId = com.quanorex.android.common.common.R.string.push_waitlist_check_seat
                                        )
                                    // Payload joining FREE, the surname and the locator with
                                    // dashes. This val shadows the booking data only inside the
                                    // let block, so CheckInComplete below still receives the
                                    // booking data.
                                    val data = "FREE-${airShuttleModel.surname}-${airShuttleModel.locator}".asUiText()
                                    // notify 30 minutes before departure
                                    val timeToShot =
                                        ChronoUnit.MINUTES.between(LocalDateTime.now(), it.departureDate) - 30

                                    // triggerTime is the minutes from now until departure, minus
                                    // 30. A departure 120 minutes away gives 90; a departure under
                                    // 30 minutes away gives a negative value.
                                    val notification = LocalUiNotificationModel(
                                        pushType = pushType,
                                        title = title,
                                        details = details,
                                        data = data,
                                        triggerTime = timeToShot
                                    )
                                    // The notification is emitted as an event rather than
                                    // scheduled here. This class schedules only through the public
                                    // sendNotification.
                                    emitEvent(UiState.Event.SendNotification(notification))
                                }
                                // A complete check-in on the waiting-list path also carries the
                                // passenger free information.
                                val info = UiState.CheckInInfo.CheckInComplete(
                                    checkInInfo = data,
                                    passengerFreeInformation = passengerFreeInformationResult.data
                                )
                                emitEvent(UiState.Event.NavigateToCheckIn(info))
                            }
                            // On failure no notification or navigation is emitted, only
                            // GenericError.
                            if (passengerFreeInformationResult is Either.Failure) {
                                _uiState.update { it.copy(loading = false, error = Error.GenericError) }
                            }
                        } else {
                            // Non-waiting-list path: complete check-in with the booking data
                            // alone.
                            val info = UiState.CheckInInfo.CheckInComplete(checkInInfo = data)
                            emitEvent(UiState.Event.NavigateToCheckIn(info))
                        }
                    }
                }
                // A failed cache lookup emits nothing and only sets GenericError.
                if (checkIn is Either.Failure) {
                    _uiState.update { it.copy(loading = false, error = Error.GenericError) }
                }
            }
        }
    }

    /**
     * Public and not routed through setUiEvent; passes the model to setLocalTimedNotification on
     * the notification manager.
     */
    fun sendNotification(model: LocalNotificationModel) {
        iberiaNotificationManager.setLocalTimedNotification(model)
    }

    /**
     * Defaults to showing; callers pass false to hide.
     */
    private fun showLoading(show: Boolean = true) {
        _uiState.update { it.copy(loading = show) }
    }

    /**
     * Stores the model for every later handler and builds the whole initial state from it: segment
     * cards, passengers, destination and banners.
     */
    private fun setAirShuttle(airShuttle: AirShuttleModel) {
        airShuttleModel = airShuttle

        // A single segment never shows a details button; its details are embedded directly when
        // showDetails() is true. With several segments, each one shows the button exactly when it
        // has details. Both cases size the details by the passenger count.
        val segmentItems = if (airShuttleModel.segments.size == 1) {
            val segment = airShuttleModel.segments.first()
            listOf(
                AirShuttleUiModel(
                    flight = segment.toUi(),
                    actions = segment.toActions(),
                    segmentId = segment.id,
                    showDetailsButton = false,
                    flightDetails = if (segment.showDetails()) segment.toFlightSegmentDetailModel(
                        airShuttleModel.passenger.size
                    ) else null
                )
            )
        } else {
            airShuttleModel.segments.map {
                AirShuttleUiModel(
                    flight = it.toUi(),
                    actions = it.toActions(),
                    segmentId = it.id,
                    showDetailsButton = it.showDetails(),
                    flightDetails = if (it.showDetails()) it.toFlightSegmentDetailModel(
                        airShuttleModel.passenger.size
                    ) else null
                )
            }
        }

        // The destination comes from the first segment's arrival. An empty segment list gives
        // empty strings.
        val arrivalCityCode = airShuttleModel.segments.firstOrNull()?.arrivalCityCode ?: ""
        val arrivalCityName = airShuttleModel.segments.firstOrNull()?.arrivalCityName ?: ""

        // Banner dates start at the last segment's arrival, or at now when there are no segments.
        // The hotel stay is one night, and dateTo rolls over months and years, so an arrival on
        // the last day of a month returns on day 1 of the next month.
        val dateFrom =
            airShuttleModel.segments.lastOrNull()?.arrivalDateTime ?: LocalDateTime.now()
        val dateTo = dateFrom.plusDays(1)

        // adults counts every passenger, and children is fixed at 0.
        val bannerItem = BannerItems.Hotels(
            arrivalDay = dateFrom.dayOfMonth,
            arrivalYear = dateFrom.year,
            arrivalMonth = dateFrom.monthValue,
            returnDay = dateTo.dayOfMonth,
            returnYear = dateTo.year,
            returnMonth = dateTo.monthValue,
            cityCode = arrivalCityCode,
            adults = airShuttleModel.passenger.size,
            children = 0
        )

        // The guide banner uses the device's default language and a seven-day window from
        // dateFrom. Both dates are formatted month/day/year with slashes.
        val language = Locale.getDefault().language
        val departureDate =
            dateFrom.toSelectedFormat(DateExtension.DateFormat.MONTH_DAY_YEAR_MIDDLE_SLASH_SEPARATED)
        val endDate =
            dateFrom.plusDays(7)
                .toSelectedFormat(DateExtension.DateFormat.MONTH_DAY_YEAR_MIDDLE_SLASH_SEPARATED)
        val bannerItemGuide = BannerItems.Guide(
            lang = language,
            airportCode = arrivalCityCode,
            departureDate = departureDate,
            returnDate = endDate
        )

        // Banner order is hotels, cars, then guide.
        _uiState.update {
            it.copy(
                locator = airShuttleModel.locator,
                destinyName = arrivalCityName,
                destinyCode = arrivalCityCode,
                airShuttles = segmentItems,
                passengers = airShuttleModel.passenger.map { passenger ->
                    PassengerUiModel(
                        id = passenger.id,
                        name = passenger.fullName
                    )
                },
                bannerItems = listOf(bannerItem, BannerItems.Cars, bannerItemGuide)
            )
        }
    }

    /**
     * Each event gets its own coroutine, so callers need not suspend; emit waits only while
     * collectors are active.
     */
    private fun emitEvent(event: UiState.Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    companion object {
        /**
         * Seat count from which availabilitySeat becomes true.
         */
        private const val NUM_MAX_SEAT = 5
        /**
         * Hour at which grouped flights switch from MORNING to AFTERNOON.
         */
        private const val MIDDAY = 14
    }
}
