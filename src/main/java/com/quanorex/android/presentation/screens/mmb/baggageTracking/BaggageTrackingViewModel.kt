/*
 * Turns baggage tracking data into screen state for a passenger and bag tracking screen, and
 * exposes it read-only through one StateFlow. At creation it reads a BaggageTrackingInfo from
 * ParameterService and, if one is present, maps it through updateState into nested passenger,
 * slice, bag and tracking-step models. updateInfo refetches with the stored locator and runs the
 * result through the same mapping. changePassenger moves the selection and acceptError clears the
 * error, both by copying the current state.
 */
package com.quanorex.android.presentation.screens.mmb.baggageTracking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quanorex.android.common.storage.ParameterService
import com.quanorex.android.common.utils.DateExtension
import com.quanorex.android.common.utils.toSelectedFormat
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.entities.baggageTrackingInfo.BaggageTrackingInfo
import com.quanorex.android.domain.entities.baggageTrackingInfo.BaggageType
import com.quanorex.android.domain.entities.common.PassengerType
import com.quanorex.android.domain.useCases.baggageTracking.GetBaggageTrackingInfoUseCase
import com.quanorex.android.presentation.navigation.NavArg
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BaggageTrackingViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val getBaggageTrackingInfoUseCase: GetBaggageTrackingInfoUseCase
) : ViewModel() {

    private val _state = MutableStateFlow(BaggageTrackingState())
    val state: StateFlow<BaggageTrackingState> = _state.asStateFlow()

    /**
     * Read lazily, first by init. The cast to a nullable type turns a null stored value into no
     * info, but a value of another type would throw ClassCastException.
     */
    private val baggageInformation by lazy {
        parameterService.getValue(NavArg.BaggageTrackingInfo.key) as BaggageTrackingInfo?
    }
    /**
     * Read only when updateInfo first runs. A null locator is replaced by an empty string before
     * the use case call.
     */
    private val locator by lazy { parameterService.getValue(NavArg.BaggageTrackingInfoLocator.key) as String? }

    /**
     * When no info was stored, state keeps its defaults with an empty passenger list, so
     * selectedPassenger() must not be called yet.
     */
    init {
        baggageInformation?.let(::updateState)
    }

    /**
     * Replaces the whole state instead of copying it, so selection returns to the first passenger
     * and isRefreshing and error go back to their defaults. Every passenger gets one slice model
     * per order slice, holding only that passenger's items whose sliceId matches. For example, 2
     * passengers and 3 slices give 6 slice models. Each slice needs at least one segment and each
     * bag at least one tracking entry, or first() and last() throw NoSuchElementException.
     */
    private fun updateState(baggageInformation: BaggageTrackingInfo) {
        _state.value = BaggageTrackingState(
            passengersUiState = baggageInformation.order.passengers.mapIndexed { index, passenger ->
                BaggageTrackingState.PassengerInfo(
                    isSelected = index == 0,
                    name = passenger.personalInfo.name,
                    surname = passenger.personalInfo.surname,
                    baggageSlices = baggageInformation.order.slices.map { slice ->
                        BaggageTrackingState.BaggageSlicesUIModel(
                            departureCode = slice.segments.first().departure.code,
                            arrivalCode = slice.segments.first().arrival.code,
                            baggage = passenger.orderItems.filter { it.sliceId == slice.sliceId }
                                .mapIndexed { index: Int, baggage ->
                                    BaggageTrackingState.BaggageInfoUiModel(
                                        tag = "#${baggage.id}",
                                        lastStatus = baggage.tracking.last().status.name,
                                        index = index + 1,
                                        stateList = baggage.tracking.map { tracking ->
                                            BaggageTrackingState.BaggageInfoUiModel.BaggageProgressStates(
                                                dateHour = tracking.date?.toSelectedFormat(format = DateExtension.TimeFormat.HOUR_MINUTE)
                                                    ?: "",
                                                dateDay = tracking.date?.toSelectedFormat(
                                                    format = DateExtension.DateFormat.DAY_MONTH_SPACE_SEPARATED
                                                ) ?: "",
                                                airport = tracking.airport.code,
                                                airportDetail = tracking.airport.name,
                                                airportTerminal = tracking.airport.terminal,
                                                status = tracking.status.desc
                                            )
                                        },
                                        type = baggage.type
                                    )
                                })
                    },
                    passengerType = PassengerType.ADULT
                )
            },
            showHelp = baggageInformation.showInfoBanner
        )
    }

    /**
     * isRefreshing is set before the coroutine starts, so the UI sees it at once. On success,
     * updateState then rebuilds everything and resets the passenger selection. On failure the old
     * passengers stay and only the error is set.
     */
    fun updateInfo() {
        _state.update {
            it.copy(isRefreshing = true)
        }
        viewModelScope.launch {
            when (val baggageResponse =
                getBaggageTrackingInfoUseCase.execute(locator ?: "")) {
                is Either.Success -> {
                    val trackingInfo = baggageResponse.data
                    _state.update { it.copy(isRefreshing = false) }
                    updateState(trackingInfo)
                }
                is Either.Failure -> {
                    _state.update { it.copy(isRefreshing = false, error = baggageResponse.error) }
                }
            }
        }
    }

    /**
     * Resets error to None so the error is shown only once.
     */
    fun acceptError() {
        _state.update { it.copy(error = IberiaCoreError.None) }
    }

    /**
     * The index is not checked. If it is out of range, no passenger is marked selected and
     * selectedPassenger() throws IndexOutOfBoundsException.
     */
    fun changePassenger(index: Int) {
        _state.update { screenState ->
            screenState.copy(
                passengersUiState = screenState.passengersUiState.mapIndexed { passengerIndex, passenger ->
                    passenger.copy(isSelected = passengerIndex == index)
                },
                selectedPassengerIndex = index
            )
        }
    }

    /**
     * The properties are var, but every change in the view model goes through copy, so each update
     * emits a new instance.
     */
    data class BaggageTrackingState(
        var passengersUiState: List<PassengerInfo> = emptyList(),
        var selectedPassengerIndex: Int = 0,
        var isRefreshing: Boolean = false,
        var showHelp: Boolean = false,
        var error: IberiaError = IberiaCoreError.None,
    ) {

        /**
         * Indexes the list directly, so it needs a non-empty list and selectedPassengerIndex
         * within range.
         */
        fun selectedPassenger(): PassengerInfo = passengersUiState[selectedPassengerIndex]

        data class PassengerInfo(
            val isSelected: Boolean = false,
            val name: String,
            val surname: String,
            val baggageSlices: List<BaggageSlicesUIModel>,
            val passengerType: PassengerType
        )

        data class BaggageSlicesUIModel(
            val departureCode: String,
            val arrivalCode: String,
            val baggage: List<BaggageInfoUiModel>,
        )

        /**
         * tag is the item id with a leading "#". lastStatus is the enum name of the last tracking
         * entry, while each step's status uses that status's desc. index counts bags from 1 and
         * starts again in each slice.
         */
        data class BaggageInfoUiModel(
            val tag: String,
            val lastStatus: String,
            val index: Int,
            val type: BaggageType,
            val stateList: List<BaggageProgressStates>,
        ) {

            /**
             * dateHour and dateDay stay empty when a tracking entry has no date.
             */
            data class BaggageProgressStates(
                val dateHour: String = "",
                val dateDay: String = "",
                val airport: String = "",
                val airportDetail: String = "",
                val status: String = "",
                val airportTerminal: String = "",
            )
        }
    }
}
