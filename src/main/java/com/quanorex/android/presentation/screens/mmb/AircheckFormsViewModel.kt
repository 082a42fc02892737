/*
 * Loads digital boarding data for an order read from the parameter store, combines it with that
 * order's airports and passenger names, and publishes the result as screen state. Loading starts
 * only when init() is called. It launches a coroutine that calls the use case with the order's
 * flowId, turns each returned segment into an AircheckFlight and writes it into _state. A failure
 * sets only the error field.
 */
package com.quanorex.android.presentation.screens.mmb

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.entities.order.getAllSegments
import com.quanorex.android.domain.common.entities.security.DigitalBoardingModel
import com.quanorex.android.domain.common.useCases.checkin.GetDigitalBoardingUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AircheckFormsViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val getDigitalBoardingUseCase: GetDigitalBoardingUseCase
) : ViewModel() {
    private val _state = MutableStateFlow(
        State()
    )
    val state: StateFlow<State> = _state.asStateFlow()

    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * Read once at construction. If it is null, the request uses an empty flowId, and every
     * airport code and name comes out empty.
     */
    private val importOrderModel: ImportOrderModel? =
        parameterService.getValue<ImportOrderModel>(key = NavArgsKeys.ImportOrderModel.key)

    /**
     * Each call starts a new request, and its result overwrites the flight data from any earlier
     * call.
     */
    fun init() {
        viewModelScope.launch {
            val response = getDigitalBoardingUseCase.execute(
                GetDigitalBoardingUseCase.Input(
                    importOrderModel?.flowId.orEmpty()
                )
            )
            if (response is Either.Success) {
                // There is one AircheckFlight per segment in the response, in response order.
                // Segments are looked up by id among all segments of the order, and a segment with
                // no match keeps empty airport codes instead of being dropped.
                val segments = response.data.segments.map { segment ->
                    val departure =
                        importOrderModel?.order
                            ?.getAllSegments()
                            ?.find {
                                it.id == segment.id
                            }
                            ?.departure?.code
                            .orEmpty()
                    val arrival =
                        importOrderModel?.order
                            ?.getAllSegments()
                            ?.find {
                                it.id == segment.id
                            }
                            ?.arrival?.code
                            .orEmpty()
                    // Names are matched by passenger id against the order's passengers. An
                    // unmatched passenger still appears, with an empty name but its own status and
                    // url.
                    val passengers = segment.passengers.map { passenger ->
                        val name =
                            importOrderModel?.passengers?.find {
                                it.id == passenger.id
                            }?.completeName.orEmpty()
                        AircheckCustomPassenger(
                            name,
                            passenger.airCheckStatus,
                            passenger.url
                        )
                    }
                    AircheckFlight(
                        departure,
                        arrival,
                        passengers
                    )
                }
                // copy keeps any earlier error, so a later success does not clear it.
                _state.update { oldState ->
                    oldState.copy(
                        dataRetrieved = true,
                        flightsList = segments,
                        digitalBoardingModel = response.data
                    )
                }
            }
            if (response is Either.Failure) {
                // Only error changes, so dataRetrieved and flightsList keep their values from
                // before.
                _state.update { it.copy(error = response.error) }
            }
        }
    }

    /**
     * flightsList stays null until a successful load, which sets it together with dataRetrieved.
     */
    data class State(
        val dataRetrieved: Boolean = false,
        val error: IberiaError? = null,
        val flightsList: List<AircheckFlight>? = null,
        val digitalBoardingModel: DigitalBoardingModel? = null
    )

    data class AircheckFlight(
        val departure: String,
        val arrival: String,
        val passengerList: List<AircheckCustomPassenger>
    )

    data class AircheckCustomPassenger(
        val name: String,
        val documentState: DigitalBoardingModel.AirCheckStatus,
        val url: String? = null
    )

    sealed class Event

}
