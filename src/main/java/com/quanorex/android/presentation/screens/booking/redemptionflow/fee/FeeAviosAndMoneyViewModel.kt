/*
 * Drives the screen where the user picks how to split a redemption fare between Avios and money.
 * `initialize` reads a screen model from `ParameterService`, builds the selectable options from
 * the first offer of its fare response, and flags whether the user's Avios fall short.
 * `onContinueClicked` then fetches passenger security info, frequent flyer companies and
 * associates, and bundles them into a navigation event. UI state goes out through a `StateFlow`,
 * and one-shot navigation or alerts through a `SharedFlow`. `initialize` must run before
 * `onContinueClicked`, because the latter reads the screen model back from state.
 */
package com.quanorex.android.presentation.screens.booking.redemptionflow.fee

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.domain.common.entities.associate.AssociatesModel
import com.quanorex.android.domain.common.entities.booking.TopBarFlightAirports
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.FrequentFlyerModel
import com.quanorex.android.domain.common.entities.common.PhoneCode
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.entities.fare.availability.FareRequest
import com.quanorex.android.domain.common.entities.fare.redemption.RedemptionFareResponseModel
import com.quanorex.android.domain.common.entities.security.form.PassengerSecurityData
import com.quanorex.android.domain.common.entities.user.User
import com.quanorex.android.domain.common.useCases.associate.GetAssociatesUseCase
import com.quanorex.android.domain.common.useCases.data.GetFrequentFlyerCompaniesUseCase
import com.quanorex.android.domain.common.useCases.security.GetPassengersInfoUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.presentation.screens.booking.models.FeeAviosAndMoneyScreenModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FeeAviosAndMoneyViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val getPassengersInfoUseCase: GetPassengersInfoUseCase,
    private val getFrequentFlyerCompaniesUseCase: GetFrequentFlyerCompaniesUseCase,
    private val getAssociatesUseCase: GetAssociatesUseCase,
): ViewModel() {

    /**
     * Snapshot the screen observes; `loading` is true from a continue tap until the passenger
     * lookup finishes or fails.
     */
    data class State(
        val loading: Boolean = false,
        val screenModel: FeeAviosAndMoneyScreenModel? = null,
        val redemptionOption: List<FeeAviosAndMoneyItem> = listOf(),
        val notEnoughAvios: Boolean = false
    )

    sealed class Event {
        data object GoBack : Event()

        data class ErrorCustomAlert(
            val title: String,
            val msg: String
        ) : Event()

        /**
         * Carries everything the next step needs; `fareRequest` pairs the fare response id with
         * the chosen offer id.
         */
        data class GoToNextScreen(
            val topBarFlightAirports: TopBarFlightAirports?,
            val userInfo: User,
            val passengersSecurityInfo: List<PassengerSecurityData>,
            val selectedOfferId: String,
            val countries: List<Country>,
            val phoneCodes: List<PhoneCode>,
            val frequentFlyerCompanies: List<FrequentFlyerModel>,
            val associates: AssociatesModel?,
            val fareRequest: FareRequest,
            val fareResponseModel: RedemptionFareResponseModel
        ) : Event()
    }

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Created with no replay or buffer, so an event emitted while no collector is subscribed is
     * not kept for later collectors.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * Read once on first access and cached afterwards; null when nothing was stored under the key.
     */
    private val screenModel by lazy {
        parameterService.getValue(NavArgsKeys.FeeAviosRedemptionScreenModel.key) as FeeAviosAndMoneyScreenModel?
    }

    fun initialize() {
        // Without a screen model there is nothing to show, so the screen is asked to go back.
        screenModel?.let {
            // Only the first offer's redemption options are used; any missing link in the chain
            // gives an empty list.
            val listResultFromAview = it.fareResponse?.offers?.firstOrNull()?.redemptionOptions?.let { redemptionsList ->
                buildList {
                    // Each option keeps its points as an `Int` and its tax total as a
                    // `BigDecimal`, alongside currency and eligibility.
                    addAll(
                        it.fareResponse?.offers?.firstOrNull()?.redemptionOptions?.map { data -> FeeAviosAndMoneyItem(data.optionId, data.totalPoints.fare.toInt(), data.taxes.price.total.toBigDecimal(), data.taxes.price.currencyString, data.eligible) } ?: listOf()
                    )
                }
            } ?: listOf()

            // The last option's Avios is taken as the threshold. For example, with options of
            // 20000, 10000 and 5000 Avios and a user holding 4000, 5000 > 4000 sets
            // `notEnoughAvios`. An empty list gives 0, which is never above a non-negative
            // balance.
            val minimunPointBuy = listResultFromAview.lastOrNull()?.avios ?: 0
            // Missing user info counts as holding 0 Avios.
            val usersAvios = it.userInfo?.avios ?: 0

            _state.update { itNotEnough ->
                itNotEnough.copy(
                    screenModel = it,
                    redemptionOption = listResultFromAview,
                    notEnoughAvios = minimunPointBuy > usersAvios
                )
            }
        } ?: emitEvent(Event.GoBack)
    }

    /**
     * Precondition: state must already hold a screen model with a fare response and user info,
     * otherwise the `!!` reads throw inside the coroutine.
     */
    fun onContinueClicked(selectedOfferId: String?) {
        _state.update { it.copy(loading = true) }

        viewModelScope.launch {
            // The fare response id doubles as the flow id for the passenger info lookup.
            val fareRequestId = state.value.screenModel?.fareResponse!!.responseId
            val passengerTypeIds = state.value.screenModel?.fareResponse!!.passengers.map { it.passengerId }

            val getPassengersInfoUseCaseInputModel = GetPassengersInfoUseCase.Input(
                flowId = fareRequestId,
                passengersId = passengerTypeIds
            )

            when (val getPassengersInfoResult = getPassengersInfoUseCase.execute(getPassengersInfoUseCaseInputModel)) {
                is Either.Success -> {
                    // With no offer selected, nothing is emitted and only the loading flag is
                    // cleared.
                    if (selectedOfferId != null) {
                        // Failures of these two calls become null; companies then fall back to an
                        // empty list, while associates stay null.
                        val frequentFlyerCompaniesResult = getFrequentFlyerCompaniesUseCase.execute(Unit).getDataOrNull()
                        val associatesResult = getAssociatesUseCase.execute(Unit).getDataOrNull()

                        emitEvent(
                            Event.GoToNextScreen(
                                topBarFlightAirports = state.value.screenModel?.topBarFlightAirports,
                                userInfo = state.value.screenModel?.userInfo!!,
                                passengersSecurityInfo = getPassengersInfoResult.data.securityInfoSpec,
                                selectedOfferId = selectedOfferId,
                                countries = getPassengersInfoResult.data.countries,
                                phoneCodes = getPassengersInfoResult.data.phoneCodes,
                                frequentFlyerCompanies = frequentFlyerCompaniesResult ?: listOf(),
                                associates = associatesResult,
                                fareRequest = FareRequest(state.value.screenModel?.fareResponse!!.responseId, selectedOfferId, listOf()),
                                fareResponseModel = state.value.screenModel?.fareResponse!!
                            )
                        )
                    }

                    // `emitEvent` runs in its own coroutine, so loading may clear before the
                    // navigation event is delivered.
                    _state.update { it.copy(loading = false) }
                }

                is Either.Failure -> {
                    // A failed lookup clears loading and shows an alert instead of navigating.
                    onErrorResult(getPassengersInfoResult.error)
                }
            }
        }
    }

    /**
     * Emits from a new coroutine so that non-suspending callers can send events.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * A `ServerErrorMessage` shows its `reason`; any other error shows its `message`, or nothing
     * if that is null.
     */
    private fun onErrorResult(error: IberiaError) {
        _state.update { itState -> itState.copy(loading = false) }

        emitEvent(
            Event.ErrorCustomAlert(
                title = "",
                msg = if (error is IberiaCommonError.CommonError.ServerErrorMessage) error.reason else error.message.orEmpty()
            )
        )
    }
}
