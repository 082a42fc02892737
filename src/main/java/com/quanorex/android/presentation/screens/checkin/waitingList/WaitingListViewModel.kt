/*
 * Backs a waiting-list screen for one flight. It reads navigation arguments from ParameterService,
 * maps passenger free-information into one State that the UI collects, and sends one-off Events.
 * The first collection of state runs loadData, which fills State from the stored free-information.
 * updateInfo re-fetches that information through the use case and reruns the same mapping in
 * updateFreeInfoState. onAddWalletClick requests a boarding pass in the "GOOGLE_WALLET" format,
 * then either emits a navigation event with the decoded document or sets an error in State that
 * resetErrorState clears.
 */
package com.quanorex.android.presentation.screens.checkin.waitingList

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.EncodingUtils
import com.quanorex.android.common.common.utils.StringUtils.cleanSpaces
import com.quanorex.android.common.core_ui.components.card.segment.model.FlightSegmentModel
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.checkin.FlightInfo
import com.quanorex.android.domain.common.entities.checkin.PassengerFreeInformation
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.passengeracceptance.AcceptedSegment
import com.quanorex.android.domain.common.useCases.availability.GetPassengerFreeInformationUseCase
import com.quanorex.android.domain.common.useCases.boardingpass.DownloadBoardingPassUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.presentation.components.flight.GateSegmentModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds no loaded data of its own besides the lazy navigation arguments below; every screen change
 * is written into _state through update, so concurrent updates from the launched coroutines do not
 * overwrite each other.
 */
class WaitingListViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val freeInformationUseCase: GetPassengerFreeInformationUseCase,
    private val downloadBoardingPassUseCase: DownloadBoardingPassUseCase,
    private val encodingUtils: EncodingUtils,
    private val ibAnalyticsManager: IBAnalyticsManagerInterface
) : ViewModel() {

    /**
     * Each argument is read from ParameterService only on first access and then cached. The stored
     * value must have the cast type, or the cast throws ClassCastException. When the key is
     * absent, the result is null.
     */
    private val passengerFreeInformation: PassengerFreeInformation? by lazy {
        parameterService.getValue<Any>(NavArgsKeys.PassengerFreeInfo.key)
            ?.let { it as PassengerFreeInformation }
    }

    private val flightModel: FlightSegmentModel? by lazy {
        parameterService.getValue<Any>(NavArgsKeys.FlightModelModel.key)
            ?.let { it as FlightSegmentModel }
    }

    /**
     * The cast checks only that the value is a List, because the element type is erased at
     * runtime.
     */
    private val acceptedSegments: List<AcceptedSegment>? by lazy {
        parameterService.getValue<Any>(NavArgsKeys.AcceptedSegments.key)
            ?.let { it as List<AcceptedSegment> }
    }

    /**
     * Locator, surname and checkinId fall back to an empty string when the key is absent, so the
     * use-case inputs built from them are never null.
     */
    private val locator: String by lazy {
        parameterService.getValue<Any>(NavArgsKeys.Locator.key)
            ?.let { it as String } ?: ""
    }

    private val surname: String by lazy {
        parameterService.getValue<Any>(NavArgsKeys.Surname.key)
            ?.let { it as String } ?: ""
    }

    private val checkinId: String by lazy {
        parameterService.getValue<Any>(NavArgsKeys.CheckinId.key)
            ?.let { it as String } ?: ""
    }

    /**
     * The shared flow has no replay. An event emitted while nothing collects is dropped, so the UI
     * must be collecting before onAddWalletClick completes.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    private val defaultState = State()
    private val _state = MutableStateFlow(defaultState)

    // Data is loaded when the state starts being collected
    val state: StateFlow<State> = _state
        .onStart { loadData() }
        .stateIn(viewModelScope, SharingStarted.Lazily, defaultState)


    /**
     * Fills State only when free-information was passed in; otherwise State keeps its defaults.
     * The analytics view is sent either way.
     */
    fun loadData() {
        passengerFreeInformation?.let { updateFreeInfoState(it) }
        ibAnalyticsManager.sendQuantumView("WaitingListActivity")
    }

    private fun updateFreeInfoState(passengerFreeInformation: PassengerFreeInformation) {
        // Picks the flight whose code matches the navigation flight model's code. When there is no
        // match, all totals below become 0 and both lists become empty.
        val flightInfo = passengerFreeInformation.flights.find { it.flightCode == flightModel?.flightCode }

        _state.update { state ->
            state.copy(
                flightSegmentModel = flightModel,
                gateSegmentModel = GateSegmentModel(
                    terminal = flightModel?.terminal ?: "-".asUiText(),
                    gate = flightModel?.gate ?: "-".asUiText(),
                ),
                totalWaitingList = flightInfo?.paxInfo?.firstOrNull()?.totalWaitingList ?: 0,
                totalWaitingListEconomy = flightInfo?.paxInfo?.firstOrNull()?.totalWaitingListEconomy ?: 0,
                totalWaitingListBusiness = flightInfo?.paxInfo?.firstOrNull()?.totalWaitingListBusiness ?: 0,
                passengersUiState = getPassengerUiState(flightInfo),
                seatsAndCabinsUiState = getSeatsAndCabins(flightInfo)
            )
        }
    }

    private fun getSeatsAndCabins(flightInfo: FlightInfo?): List<State.SeatsAndCabinUiModel> {
        // Each cabin takes the first seat-map entry flagged for it. The seat total shown is the
        // entry's notCheckedSeats.
        val economy = flightInfo?.seatMap?.find { it.isEconomy }?.let {
            State.SeatsAndCabinUiModel(
                totalNumberOfSeats = it.notCheckedSeats,
                notSoldSeats = it.notSoldSeats,
                soldSeats = it.soldSeats,
                waitingList = it.waitingList,
                cabin = it.cabinType,
            )
        }

        val business = flightInfo?.seatMap?.find { it.isBusiness }?.let {
            State.SeatsAndCabinUiModel(
                totalNumberOfSeats = it.notCheckedSeats,
                notSoldSeats = it.notSoldSeats,
                soldSeats = it.soldSeats,
                waitingList = it.waitingList,
                cabin = it.cabinType,
            )
        }

        val premium = flightInfo?.seatMap?.find { it.isPremium }?.let {
            State.SeatsAndCabinUiModel(
                totalNumberOfSeats = it.notCheckedSeats,
                notSoldSeats = it.notSoldSeats,
                soldSeats = it.soldSeats,
                waitingList = it.waitingList,
                cabin = "PREMIUM",
            )
        }

        // The order is economy, premium, business, and absent cabins are dropped. For example, a
        // seat map with only business and economy entries yields two items, economy first.
        return listOfNotNull(economy, premium, business)
    }

    private fun getPassengerUiState(flightInfo: FlightInfo?): List<State.PassengerSeatUiModel> {
        return flightInfo?.paxInfo
            ?.firstOrNull()
            ?.passengers
            ?.map { passenger ->
                State.PassengerSeatUiModel(
                    name = "${passenger.name} ${passenger.surname}",
                    seat = passenger.seat ?: "",
                    cabin = passenger.cabinType ?: "",
                    position = passenger.position ?: 0,
                )
            } ?: listOf()
    }

    fun updateInfo() {
        // isRefreshing is set before the request starts and is cleared on both result branches, so
        // the refresh indicator cannot stay on after a response.
        _state.update { it.copy(isRefreshing = true) }
        viewModelScope.launch {
            val input = GetPassengerFreeInformationUseCase.Input(
                locator,
                surname.cleanSpaces()
            )

            when (val response = freeInformationUseCase.execute(input)) {
                is Either.Success -> {
                    _state.update { it.copy(isRefreshing = false) }
                    // Success reruns the same mapping as loadData on the fresh data, replacing
                    // totals and lists. Failure leaves the previous data in place.
                    updateFreeInfoState(response.data)
                }
                is Either.Failure -> _state.update { it.copy(isRefreshing = false) }
            }
        }
    }

    fun onAddWalletClick() {
        // Does nothing, not even showing loading, when no accepted segments were passed in.
        acceptedSegments?.let { segments ->
            onLoading(true)
            viewModelScope.launch {
                val input = DownloadBoardingPassUseCase.Input(
                    format = "GOOGLE_WALLET",
                    checkinId = checkinId,
                    acceptedSegments = segments,
                    segmentSelected = flightModel?.segmentId
                )

                when (val response = downloadBoardingPassUseCase.execute(input)) {
                    is Either.Success -> {
                        // Loading is cleared before the response is examined, so it also ends when
                        // no usable document is found.
                        onLoading(false)
                        // The first GOOGLE_WALLET print is used, and its first document is
                        // decoded from Base64 into the wallet token.
                        val model = response.data.printed.filter { it.format != "NATIVE" }.firstOrNull { it.format == "GOOGLE_WALLET" }
                        val document = model?.documents?.firstOrNull()
                        // Both a wallet print and its first document are required; otherwise the
                        // same error path as a failed request is taken.
                        if (model != null && document != null) {
                            emitEvent(Event.NavigateToWallet(jwt = encodingUtils.decodeBase64(document.base64Bytes)))
                        } else {
                            onDownloadBoardingPassError()
                        }
                    }
                    is Either.Failure -> {
                        onLoading(false)
                        onDownloadBoardingPassError()
                    }
                }
            }
        }
    }

    /**
     * Emits from a new coroutine so the caller does not suspend while emit waits for collectors.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * Clears the error set by onDownloadBoardingPassError, so the same error is not shown again on
     * the next state collection.
     */
    fun resetErrorState() {
        _state.update { it.copy(iberiaError = null) }
    }

    private fun onDownloadBoardingPassError() {
        _state.update { it.copy(iberiaError = IberiaCommonError.DownloadBoardingPassError) }
    }

    private fun onLoading(value: Boolean) {
        _state.update { it.copy(loading = value) }
    }

    /**
     * The waiting-list totals stay null until updateFreeInfoState runs. After that they are
     * numbers, 0 when the flight or passenger group is missing.
     */
    data class State(
        val loading: Boolean = false,
        val iberiaError: IberiaError? = null,
        val isRefreshing: Boolean = false,
        val flightSegmentModel: FlightSegmentModel? = null,
        val gateSegmentModel: GateSegmentModel? = null,
        val totalWaitingList: Int? = null,
        val totalWaitingListEconomy: Int? = null,
        val totalWaitingListBusiness: Int? = null,
        var passengersUiState: List<PassengerSeatUiModel> = emptyList(),
        var seatsAndCabinsUiState: List<SeatsAndCabinUiModel> = emptyList(),
    ) {
        data class PassengerSeatUiModel(
            val name: String,
            val seat: String,
            val cabin: String,
            val position: Int,
        )

        data class SeatsAndCabinUiModel(
            val totalNumberOfSeats: Int,
            val notSoldSeats: Int,
            val soldSeats: Int,
            val waitingList: Int,
            val cabin: String,
        )
    }

    /**
     * NavigateToWallet carries the Base64-decoded wallet token taken from the first document of
     * the boarding-pass print.
     */
    sealed class Event {
        data class NavigateToWallet(val jwt: String) : Event()
    }
}
