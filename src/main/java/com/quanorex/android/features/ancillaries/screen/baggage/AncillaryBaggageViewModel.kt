/*
 * Drives a screen where baggage or special-equipment units are picked per passenger and per slice,
 * then sent as one ancillary request. initialize reads the ancillary data and the special-baggage
 * flag from ParameterService, builds a working AncillaryBaggage list and publishes a mapped screen
 * model through uiState. Each later UiEvent replaces that list through a use case and maps it
 * again for the chosen passenger. Continue turns the list into a
 * BaggageAndSpecialAddAncillaryRequest, sends it, and reports the outcome on the one-shot event
 * flow as a go-back or an error alert. initialize has to run first, because the handlers read the
 * list it fills and dereference the ancillary data with !!.
 */
package com.quanorex.android.features.ancillaries.screen.baggage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.analytics.IBAnalyticsAncillaries
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.components.footer.PriceFooterModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.ancillaries.BaggageAndSpecialAddAncillaryRequest
import com.quanorex.android.domain.common.entities.ancillaries.baggage.AncillaryBaggage
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.useCases.ancillary.AddAncillaryUseCase
import com.quanorex.android.domain.common.useCases.ancillary.baggage.AddBaggageItemUseCase
import com.quanorex.android.domain.common.useCases.ancillary.baggage.CanAddBaggageItemUseCase
import com.quanorex.android.domain.common.useCases.ancillary.baggage.UpdateAncillaryBaggageUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.features.ancillaries.screen.baggage.AncillaryBaggageAnalytics.AnalyticsEvent
import com.quanorex.android.features.ancillaries.screen.baggage.mapper.AncillaryBaggagePassengerMapper
import com.quanorex.android.features.ancillaries.screen.baggage.mapper.BaggageModelMapper
import com.quanorex.android.features.ancillaries.screen.baggage.model.AncillaryBaggageScreenInfo
import com.quanorex.android.features.ancillaries.screen.baggage.model.AncillaryBaggageUpdate
import com.quanorex.android.features.ancillaries.screen.baggage.model.UpdateBaggage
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
 * canAddBaggageItemUseCase is a plain constructor parameter, not a property, because it is only
 * handed to the passenger mapper below.
 */
class AncillaryBaggageViewModel @Inject constructor(
    private val addAncillaryUseCase: AddAncillaryUseCase,
    private val addBaggageItemUseCase: AddBaggageItemUseCase,
    private val updateAncillaryBaggageUseCase: UpdateAncillaryBaggageUseCase,
    canAddBaggageItemUseCase: CanAddBaggageItemUseCase,
    private val parameterService: ParameterService,
    private val iBAnalyticsAncillaries: IBAnalyticsAncillaries,
    private val ancillaryBaggageAnalytics: AncillaryBaggageAnalytics
) : ViewModel() {

    /**
     * The mappers are built here from the injected use cases rather than injected themselves, so
     * tests control them through those use cases.
     */
    private val ancillaryBaggagePassengerMapper = AncillaryBaggagePassengerMapper(
        canAddBaggageItemUseCase = canAddBaggageItemUseCase
    )
    /**
     * updateAncillaryBaggageUseCase is shared: this mapper receives it, and the Remove branch of
     * setUiEvent also calls it directly.
     */
    private val baggageModelMapper = BaggageModelMapper(
        updateAncillaryBaggageUseCase = updateAncillaryBaggageUseCase
    )

    /**
     * Holds the default empty screen model until initialize maps real data into it.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Created with no replay, so an event emitted while nothing is collecting is not delivered to
     * a later collector.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * Read once, on first access. Every later read sees the same value even if ParameterService
     * changes afterwards.
     */
    private val ancillariesData: AncillariesData? by lazy {
        parameterService.getValue(
            NavArgsKeys.AncillaryDataBridge.key
        ) as AncillariesData?
    }
    /**
     * A missing or null entry counts as normal baggage (false), which selects the normal analytics
     * name and the BAGGAGE request type.
     */
    private val isSpecialBaggage: Boolean by lazy {
        parameterService.getValue(
            NavArgsKeys.IsAncillarySpecialBaggage.key
        ) as Boolean? ?: false
    }
    /**
     * Working copy of the selections. It is the single source for UI refreshes, analytics and the
     * Continue request, and it is replaced wholesale, never edited in place.
     */
    private var ancillaryBaggagePassenger: List<AncillaryBaggage> = listOf()

    fun initialize() {
        // With no ancillary data nothing happens: the list stays empty and uiState keeps its
        // defaults.
        ancillariesData?.let { data ->
            iBAnalyticsAncillaries.sendViewEvent(
                if (isSpecialBaggage) "equipajes especiales" else "equipaje"
            )

            // The list is built before the analytics event and the state update, because both of
            // them read it.
            ancillaryBaggagePassenger = baggageModelMapper.map(
                ancillariesData = data,
                isSpecial = isSpecialBaggage
            )

            // A null currency code is sent as an empty string.
            ancillaryBaggageAnalytics.emitAnalyticEvent(
                AnalyticsEvent.OnInitBaggage(
                    baggageList = ancillaryBaggagePassenger,
                    currencyCode = data.ancillariesSummaryModel.currency.code.orEmpty()
                )
            )

            // No selectedPassengerId is passed here, so the initial selection is left to the
            // mapper's own handling.
            _uiState.update { state ->
                state.copy(
                    ancillaryBaggage = ancillaryBaggagePassengerMapper.map(
                        ancillaryBaggagePassenger,
                        isBooking = isBooking(),
                        currency = this.ancillariesData?.ancillariesSummaryModel?.currency,
                        isSpecial = isSpecialBaggage,
                        ancillariesData = this.ancillariesData!!
                    )
                )
            }
        }
    }

    fun setUiEvent(event: UiEvent) {
        // Every branch ends by re-mapping the whole list into uiState, so the screen always
        // reflects the current working copy.
        when (event) {
            is UiEvent.ChangePassenger -> _uiState.update {
                it.copy(
                    ancillaryBaggage = ancillaryBaggagePassengerMapper.map(
                        ancillaryBaggage = ancillaryBaggagePassenger,
                        selectedPassengerId = event.passengerId,
                        isBooking = isBooking(),
                        currency = ancillariesData?.ancillariesSummaryModel?.currency,
                        isSpecial = isSpecialBaggage,
                        ancillariesData = ancillariesData!!
                    )
                )
            }

            is UiEvent.UpdateBaggageItem -> {
                // Add goes through a use case that can refuse with an error; Remove calls a use
                // case that returns the new list directly.
                when (event.ancillaryBaggageUpdate.updateBaggageItem) {
                    is UpdateBaggage.Add -> {
                        // amount comes from the Add payload and is passed on to the use case
                        // together with the full current list.
                        val result = addBaggageItemUseCase.execute(
                            input = AddBaggageItemUseCase.Input(
                                ancillaryBaggage = ancillaryBaggagePassenger,
                                passengerId = event.ancillaryBaggageUpdate.passengerId,
                                sliceId = event.ancillaryBaggageUpdate.sliceId,
                                baggageType = event.ancillaryBaggageUpdate.baggageType,
                                amount = event.ancillaryBaggageUpdate.updateBaggageItem.value
                            )
                        )

                        if (result is Either.Success) {
                            // The list is replaced only on success. After a failure the previous
                            // selections stay as they were.
                            ancillaryBaggagePassenger = result.data
                            val passengerSelected = event.ancillaryBaggageUpdate.passengerId
                            _uiState.update { state ->
                                state.copy(
                                    ancillaryBaggage = ancillaryBaggagePassengerMapper.map(
                                        ancillaryBaggagePassenger,
                                        selectedPassengerId = passengerSelected,
                                        isBooking = isBooking(),
                                        currency = ancillariesData?.ancillariesSummaryModel?.currency,
                                        isSpecial = isSpecialBaggage,
                                        ancillariesData = ancillariesData!!
                                    )
                                )
                            }
                        }

                        // A failure shows an alert in one case only: special baggage with
                        // MaxAmountBySlice. Any other failure, and any failure for normal baggage,
                        // is silent.
                        if (result is Either.Failure) {
                            val failure = result.error
                            if (isSpecialBaggage) {
                                if (failure is AddBaggageItemUseCase.AddBaggageItemError.MaxAmountBySlice) {
                                    emitEvent(
                                        Event.Error(
                                            model = UiAlertModel(
                                                title = UiText.StringResource(
                                                    R.string.alert_special_equipment_header
                                                ),
                                                message = UiText.StringResource(
                                                    R.string.alert_special_equipment_body
                                                )
                                            )
                                        )
                                    )
                                }
                            }
                        }

                        // Sent after both success and failure, so the analytics event carries
                        // whatever list is current at that point.
                        ancillariesData?.let {
                            ancillaryBaggageAnalytics.emitAnalyticEvent(
                                AnalyticsEvent.OnBaggageSelected(
                                    baggageList = ancillaryBaggagePassenger,
                                    sliceId = event.ancillaryBaggageUpdate.sliceId,
                                    baggageType = event.ancillaryBaggageUpdate.baggageType
                                )
                            )
                        }
                    }

                    is UpdateBaggage.Remove -> {
                        // A negative value skips the update and the UI refresh entirely. Zero is
                        // still passed to the use case.
                        if (event.ancillaryBaggageUpdate.updateBaggageItem.value >= 0) {
                            ancillaryBaggagePassenger = updateAncillaryBaggageUseCase.execute(
                                input = UpdateAncillaryBaggageUseCase.Input(
                                    ancillaryBaggage = ancillaryBaggagePassenger,
                                    passengerId = event.ancillaryBaggageUpdate.passengerId,
                                    sliceId = event.ancillaryBaggageUpdate.sliceId,
                                    baggageType = event.ancillaryBaggageUpdate.baggageType,
                                    amount = event.ancillaryBaggageUpdate.updateBaggageItem.value
                                )
                            )
                            val passengerSelected = event.ancillaryBaggageUpdate.passengerId
                            _uiState.update { state ->
                                state.copy(
                                    ancillaryBaggage = ancillaryBaggagePassengerMapper.map(
                                        ancillaryBaggagePassenger,
                                        selectedPassengerId = passengerSelected,
                                        isBooking = isBooking(),
                                        currency = ancillariesData?.ancillariesSummaryModel?.currency,
                                        isSpecial = isSpecialBaggage,
                                        ancillariesData = ancillariesData!!
                                    )
                                )
                            }
                        }
                    }
                }
            }

            // Continue is asynchronous. It returns right away, and progress shows up through
            // uiState.loading and the event flow.
            UiEvent.Continue -> addAncillary()
        }
    }

    /**
     * Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
     */
    private fun addAncillary() = viewModelScope.launch {
        showLoading()
        // distinctBy keeps the first slice for each id across all passengers. For example, A with
        // slices S1 and S2 plus B with only S1 gives S1 and S2.
        val slices = ancillaryBaggagePassenger.flatMap { it.slices }.distinctBy { it.id }.map {
            // Continuing the example, S1 lists passengers A and B, and S2 lists only A.
            BaggageAndSpecialAddAncillaryRequest.SliceAncillaryRequest(
                id = it.id,
                passengers = ancillaryBaggagePassenger.mapNotNull { ancillaryBaggagePassenger ->
                    val slice = ancillaryBaggagePassenger.slices.firstOrNull { slices -> slices.id == it.id }
                    // mapNotNull drops passengers who have no slice with this id, so each slice
                    // lists only the passengers who travel on it.
                    if (slice != null) {
                        BaggageAndSpecialAddAncillaryRequest.PassengerAncillaryRequest(
                            id = ancillaryBaggagePassenger.passenger.id,
                            subtypes = slice.baggageTypes.map {
                                // Each baggage type becomes a subtype named by its enum name, with
                                // its amount as units. Entries are sent as they are, including
                                // zero amounts.
                                BaggageAndSpecialAddAncillaryRequest.SubtypeAncillaryRequest(
                                    subtype = it.type.name,
                                    units = it.amount
                                )
                            }
                        )
                    } else null
                }
            )
        }

        // All slices go into one grouped request. Its type string depends only on the
        // special-baggage flag.
        val groupAncillary =
            BaggageAndSpecialAddAncillaryRequest(
                type = if (isSpecialBaggage) "SPECIAL_EQUIPMENT" else "BAGGAGE",
                slices = slices
            )

        // A null flowId is sent as an empty string.
        val addResult = addAncillaryUseCase.execute(
            AddAncillaryUseCase.Input(
                flowId = ancillariesData?.flowId.orEmpty(),
                request = listOf(groupAncillary)
            )
        )

        // On success, loading is cleared and the refresh flag is saved before OnGoBack is emitted,
        // so the flag is already stored when the event is collected.
        if (addResult is Either.Success) {
            hideLoading()
            parameterService.saveValue(NavArgsKeys.RefreshAncillaries.key, true)
            emitEvent(Event.OnGoBack)
        }

        // Loading is cleared before the error alert is emitted.
        if (addResult is Either.Failure) {
            val error = addResult.error
            hideLoading()
            showError(error = error)
        }
    }

    private fun hideLoading() {
        _uiState.update { currentState ->
            currentState.copy(loading = false)
        }
    }

    private fun showLoading() {
        _uiState.update { currentState ->
            currentState.copy(loading = true)
        }
    }

    /**
     * Launching in viewModelScope lets non-suspending callers such as setUiEvent emit. Because of
     * this, emission order across separate calls is not guaranteed.
     */
    private fun emitEvent(event: Event) = viewModelScope.launch {
        _event.emit(event)
    }

    /**
     * Only AncillariesData.FromBooking counts as booking. Null and every other subtype give false.
     */
    private fun isBooking(): Boolean {
        return when (ancillariesData) {
            is AncillariesData.FromBooking -> true
            else -> false
        }
    }

    /**
     * Builds the alert from the error. An expired session gets the EXPIRED_SESSION type, and every
     * other error gets ERROR.
     */
    private fun showError(error: IberiaError) {
        viewModelScope.launch {
            _event.emit(
                Event.Error(
                    model = UiAlertModel(
                        type = if (error is IberiaCommonError.CommonError.SessionExpired) UiAlertType.EXPIRED_SESSION else UiAlertType.ERROR,
                        title = UiText.StringResource(R.string.alert_title_info),
                        message = if (error is IberiaCommonError.CommonError.ServerErrorMessage) {
                            // A server error message shows its own reason text.
                            error.reason.asUiText()
                        } else {
                            // Other errors fall back to their message, or to the generic error
                            // string when the message is null.
                            error.message?.asUiText() ?: UiText.StringResource(
                                R.string.alert_message_generic_error
                            )
                        }
                    )
                )
            )
        }
    }

    /**
     * Defaults use empty strings and lists, so the screen can render before initialize has mapped
     * any data.
     */
    data class UiState(
        val ancillaryBaggage: AncillaryBaggageScreenInfo = AncillaryBaggageScreenInfo(
            passengers = emptyList(),
            slices = emptyList(),
            price = PriceFooterModel(
                price = UiText.DynamicString("")
            ),
            baggageBreakdown = PriceBreakDownUiModel(
                title = UiText.DynamicString(""),
                total = UiText.DynamicString(""),
                sections = emptyList()
            )
        ),
        val loading: Boolean = false,
        val alert: Alert = Alert.None,
        val messageEvent: Event = Event.NoMessageEvent
    )

    /**
     * Inputs from the screen, all handled in setUiEvent.
     */
    sealed class UiEvent {
        data class ChangePassenger(val passengerId: String) : UiEvent()
        /**
         * The Add or Remove payload carries the passenger, slice, baggage type and amount that the
         * use cases act on.
         */
        data class UpdateBaggageItem(val ancillaryBaggageUpdate: AncillaryBaggageUpdate) : UiEvent()
        data object Continue : UiEvent()
    }

    /**
     * One-shot outputs sent on the event flow instead of being stored in uiState.
     */
    sealed class Event {
        data object NoMessageEvent : Event()
        /**
         * Used both for the special-equipment limit alert and for errors from the add request.
         */
        data class Error(val model: UiAlertModel) : Event()
        data object OnGoBack : Event()
    }

    /**
     * Only None exists, so alert always holds its default.
     */
    sealed class Alert {
        data object None: Alert()
    }

    /*** region for testing purpose ***/
    internal fun setUiStateTesting(uiState: UiState) {
        // Replaces the whole state, including loading, without going through any mapper.
        _uiState.update { uiState }
    }

    internal fun setAncillaryBaggagePassenger(ancillaryBaggagePassenger: List<AncillaryBaggage>) {
        // Replaces the working list without updating uiState. The screen changes only when the
        // next event maps the list again.
        this.ancillaryBaggagePassenger = ancillaryBaggagePassenger
    }

    /*** endregion ***/
}
