/*
 * Runs the priority boarding selection screen: it reads the ancillaries data passed through the
 * parameter service, maps it into a per-passenger list of slices with selected flags, and keeps
 * that list as the working state that every selection event rewrites. After each change, the list
 * is mapped again into screen info and a price breakdown, which are published through uiState.
 * Accept first checks the minor-accompaniment rule, then deletes any pending priority boarding
 * item, then sends an add request for the selected segments. On success it saves a refresh flag
 * and emits GoBack through the event flow. initialize must run before selection events, because
 * the working list is empty until then.
 */
package com.quanorex.android.features.ancillaries.screen.priority

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.analytics.IBAnalyticsAncillaries
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.core_ui.components.footer.PriceFooterModel
import com.quanorex.android.common.core_ui.model.pricebreakdown.PriceBreakDownUiModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillaryPassengersIdsRequest
import com.quanorex.android.domain.common.entities.ancillaries.PriorityAddAncillaryRequest
import com.quanorex.android.domain.common.entities.ancillaries.priority.AncillaryPriorityBoarding
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.useCases.ancillary.AddAncillaryUseCase
import com.quanorex.android.domain.common.useCases.ancillary.DeleteAncillaryUseCase
import com.quanorex.android.domain.common.useCases.ancillary.priority.IsAccompaniedMinorUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.features.ancillaries.mapper.pricebreakdown.PriceBreakDownPriorityBoardingItemMapper
import com.quanorex.android.features.ancillaries.screen.priority.mapper.AncillaryPriorityBoardingMapper
import com.quanorex.android.features.ancillaries.screen.priority.mapper.PriorityBoardingModelMapper
import com.quanorex.android.features.ancillaries.screen.priority.model.AncillaryPriorityBoardingScreenInfo

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Dependencies are injected. The three mappers below are created directly, so their behaviour
 * cannot be replaced through the constructor.
 */
class AncillaryPriorityBoardingViewModel @Inject constructor(
    private val addAncillaryUseCase: AddAncillaryUseCase,
    private val deleteAncillaryUseCase: DeleteAncillaryUseCase,
    private val isAccompaniedMinorUseCase: IsAccompaniedMinorUseCase,
    private val ibAnalyticsAncillaries: IBAnalyticsAncillaries,
    private val ancillaryPriorityBoardingAnalytics: AncillaryPriorityBoardingAnalytics,
    private val parameterService: ParameterService
) : ViewModel() {

    /**
     * Turns the raw ancillaries data into the working list. The other two mappers turn that list
     * into the screen info and the price breakdown.
     */
    private val priorityBoardingModelMapper = PriorityBoardingModelMapper()
    private val ancillaryPriorityBoardingMapper = AncillaryPriorityBoardingMapper()
    private val priceBreakDownPriorityBoardingItemMapper =
        PriceBreakDownPriorityBoardingItemMapper()

    /**
     * Holds both the screen content and the screenState overlay. Every update copies the current
     * state and changes only its own fields, so a selection update does not clear a showing error
     * or loading state.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    /**
     * No replay and no buffer: if no collector is active when an event is emitted, that event is
     * dropped rather than kept for a later subscriber.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * Read once, on first access, and reused afterwards. When it is null, initialize does nothing
     * and the flow-dependent steps in accept are skipped.
     */
    private val ancillariesData by lazy {
        parameterService.getValue<AncillariesData>(NavArgsKeys.AncillaryDataBridge.key)
    }

    /**
     * The source of truth for selections. Each toggle builds and assigns a whole new list, and the
     * add request is built from this list, not from uiState.
     */
    private var ancillaryPriorityBoarding: List<AncillaryPriorityBoarding> = emptyList()

    fun initialize() {
        ancillariesData?.also { data ->
            ancillaryPriorityBoarding = priorityBoardingModelMapper.map(data)

            // No selected passenger is passed here, unlike the later calls. The currency comes
            // from the first summary currency.
            val ancillaryScreenInfo = ancillaryPriorityBoardingMapper.map(
                ancillaryPriorityBoarding = ancillaryPriorityBoarding,
                currency = data.ancillariesSummaryModel.currencies.firstOrNull()
            )

            // Only passengers, slices and price are replaced. The price breakdown keeps its empty
            // default until the first check event.
            _uiState.update {
                it.copy(
                    ancillaryPriorityBoarding = it.ancillaryPriorityBoarding.copy(
                        passengers = ancillaryScreenInfo.passengers,
                        slices = ancillaryScreenInfo.slices,
                        price = ancillaryScreenInfo.price
                    )
                )
            }

            // The analytics currency comes from ancillariesModel and falls back to an empty code
            // when it is missing.
            ancillaryPriorityBoardingAnalytics.emitAnalyticEvent(
                event = AncillaryPriorityBoardingAnalytics.AnalyticsEvent.OnInitPriorityBoarding(
                    ancillaryPriorityBoarding,
                    data.ancillariesModel.getCurrency()?.code.orEmpty()
                )
            )
        }
    }

    /**
     * Single entry point for the screen; each UI event is routed to one handler.
     */
    fun setUiEvent(event: UiEvent) {
        when (event) {
            is UiEvent.CheckPriorityBoarding -> checkPriorityBoarding(
                event.passengerId,
                event.sliceId
            )

            is UiEvent.SelectPassenger -> selectPassenger(event.passengerId)
            is UiEvent.CheckAllPassenger -> {
                // Sets the slice to the given checked value for every passenger instead of
                // toggling it. Each pass builds on the list from the previous pass. Example:
                // passengers A (S1 off) and B (S1 on) with checked=true end with S1 on for both.
                val passengers = ancillaryPriorityBoarding.map { it.passenger }
                passengers.forEach {
                    ancillaryPriorityBoarding = checkPriorityBoardingForPassengerSlice(
                        passengerId = it.id,
                        sliceId = event.sliceId,
                        checked = event.checked
                    )
                }
                // Replaces the whole screen info, including the price, and recomputes the
                // breakdown from the updated list.
                _uiState.update {
                    it.copy(
                        ancillaryPriorityBoarding = ancillaryPriorityBoardingMapper.map(
                            ancillaryPriorityBoarding = ancillaryPriorityBoarding,
                            selectedPassengerId = event.passengerId,
                            currency = ancillariesData?.ancillariesModel?.getCurrency()
                        ),
                        priceBreakDownInfo = priceBreakDownPriorityBoardingItemMapper.map(
                            ancillaryPriorityBoarding = ancillaryPriorityBoarding,
                            currency = ancillariesData?.ancillariesSummaryModel?.currencies?.firstOrNull()
                        )
                    )
                }
                // Nothing is sent when the bulk action unchecked the slice, because the lookup
                // finds no selected slice with that id.
                sendOnCheckPriorityBoardingAnalyticEvent(event.sliceId)
            }

            UiEvent.Accept -> accept()
            // Resets any overlay, including NoMinorAccompanied, back to None.
            UiEvent.HideErrorAlert -> _uiState.update { it.copy(screenState = ScreenState.None) }
        }
    }

    private fun accept() {
        // When the use case returns false, the screen shows NoMinorAccompanied and no request or
        // loading state is started.
        val isAccompanied = isAccompaniedMinorUseCase.execute(ancillaryPriorityBoarding)

        if (!isAccompanied) {

            _uiState.update { state ->
                state.copy(screenState = ScreenState.NoMinorAccompanied)
            }

            return
        }

        // Loading stays on until hideLoading runs on a success or empty-selection path, or until
        // showError replaces it.
        showLoading()

        ancillariesData?.also { ancillariesData ->
            val ancillaryToDelete =
                ancillariesData.ancillariesSummaryModel.priorityBoardingPendingItem

            // The delete request covers every segment of the pending item, with all of that
            // segment's passenger ids.
            if (ancillaryToDelete != null) {
                val request = listOf(
                    DeleteAncillaryPassengersIdsRequest(
                        type = AncillaryType.PRIORITY_BOARDING,
                        segments = ancillaryToDelete.segments.map {
                            DeleteAncillaryPassengersIdsRequest.SegmentAncillaryRequest(
                                id = it.id,
                                passengerIds = it.passengers.map { p -> p.id }
                            )
                        }
                    )
                )

                // The pending priority boarding is removed before the new selection is added
                viewModelScope.launch {
                    val deleteAncillary = deleteAncillaryUseCase.execute(
                        DeleteAncillaryUseCase.Input(
                            flowId = ancillariesData.flowId,
                            request = request
                        )
                    )

                    // The add runs only after a successful delete. On failure it is not attempted
                    // and the error state replaces loading.
                    if (deleteAncillary is Either.Success) {
                        addAncillaryPriorityBoarding()
                    }

                    if (deleteAncillary is Either.Failure) {
                        // A session-expired error gets its own state; any other failure becomes
                        // the generic Error state.
                        showError(deleteAncillary.error is IberiaCommonError.CommonError.SessionExpired)
                    }
                }

            } else {
                viewModelScope.launch {
                    addAncillaryPriorityBoarding()
                }
            }
        }
    }

    /**
     * Suspends inside viewModelScope. It must run after any pending delete has finished, so the
     * new selection does not meet the old item.
     */
    private suspend fun addAncillaryPriorityBoarding() {
        val selectedSegments = createSegmentAncillaryRequestList()

        // If nothing is selected, no add request is sent and the screen just goes back. The
        // refresh flag is saved on this path only if a pending item was deleted just before.
        if (selectedSegments.isEmpty()) {
            hideLoading()
            if (ancillariesData?.ancillariesSummaryModel?.priorityBoardingPendingItem != null) {
                parameterService.saveValue(NavArgsKeys.RefreshAncillaries.key, true)
            }
            emitEvent(Event.GoBack)
            return
        }

        // One request carries every selected segment. The type here is a string literal, while the
        // delete request uses the enum.
        val addAncillary = addAncillaryUseCase.execute(
            AddAncillaryUseCase.Input(
                flowId = ancillariesData?.flowId.orEmpty(),
                request = listOf(
                    PriorityAddAncillaryRequest(
                        type = "PRIORITY_BOARDING",
                        segments = selectedSegments
                    )
                )
            )
        )

        // The refresh flag is saved before GoBack is emitted, so it is already stored when
        // navigation happens.
        if (addAncillary is Either.Success) {
            hideLoading()
            parameterService.saveValue(NavArgsKeys.RefreshAncillaries.key, true)
            emitEvent(Event.GoBack)
        }
        if (addAncillary is Either.Failure) {
            showError(addAncillary.error is IberiaCommonError.CommonError.SessionExpired)
        }
    }

    /**
     * Both states are created without a message, so the screen supplies its own text.
     */
    private fun showError(isExpired: Boolean = false) {
        _uiState.update {
            it.copy(
                screenState = if (isExpired) {
                    ScreenState.SessionExpired(null)
                } else {
                    ScreenState.Error(null)
                }
            )
        }
    }

    /**
     * Groups selections by slice. Example: A has S1 on and S2 off, B has S1 and S2 on. The result
     * is S1 → [A, B] and S2 → [B]. Passengers whose id is null are left out by mapNotNull.
     */
    private fun createSegmentAncillaryRequestList(): List<PriorityAddAncillaryRequest.SegmentAncillaryRequest> {
        val allSlices = ancillaryPriorityBoarding.flatMap {
            it.slices
        }

        // The set removes slice ids shared by several passengers and keeps first-seen order, so
        // segments follow the order of the working list.
        val sliceIds = allSlices.filter { it.selected }
            .map { it.id }
            .toSet()

        return sliceIds.map {
            PriorityAddAncillaryRequest.SegmentAncillaryRequest(
                id = it,
                passengerIds = ancillaryPriorityBoarding.filter { p ->
                    p.slices.any { s -> s.id == it && s.selected }
                }.mapNotNull { m -> m.passenger.id },
            )
        }
    }

    /**
     * Same effect as HideErrorAlert; used on the success and empty-selection paths.
     */
    private fun hideLoading() {
        _uiState.update { it.copy(screenState = ScreenState.None) }
    }

    private fun showLoading() {
        _uiState.update { it.copy(screenState = ScreenState.Loading) }
    }

    /**
     * Changes only which passenger is highlighted. The working list, price and breakdown stay as
     * they are.
     */
    private fun selectPassenger(passengerId: String) {
        val infModel = ancillaryPriorityBoardingMapper.map(
            ancillaryPriorityBoarding = ancillaryPriorityBoarding,
            selectedPassengerId = passengerId,
            currency = ancillariesData?.ancillariesModel?.getCurrency()
        )

        _uiState.update {
            it.copy(
                ancillaryPriorityBoarding = it.ancillaryPriorityBoarding.copy(
                    passengers = infModel.passengers,
                    slices = infModel.slices
                )
            )
        }
    }

    private fun checkPriorityBoarding(passengerId: String, sliceId: String) {
        // Passing no checked value makes the helper toggle the slice for this passenger only.
        ancillaryPriorityBoarding = checkPriorityBoardingForPassengerSlice(passengerId, sliceId)

        _uiState.update {
            it.copy(
                ancillaryPriorityBoarding = ancillaryPriorityBoardingMapper.map(
                    ancillaryPriorityBoarding = ancillaryPriorityBoarding,
                    selectedPassengerId = passengerId,
                    currency = ancillariesData?.ancillariesModel?.getCurrency()
                ),
                priceBreakDownInfo = priceBreakDownPriorityBoardingItemMapper.map(
                    ancillaryPriorityBoarding = ancillaryPriorityBoarding,
                    currency = ancillariesData?.ancillariesSummaryModel?.currencies?.firstOrNull()
                )
            )
        }

        sendOnCheckPriorityBoardingAnalyticEvent(sliceId = sliceId)
    }

    /**
     * Searches every passenger for a selected slice with this id and reports its route as
     * "departure-arrival". When no passenger has it selected, no event is sent.
     */
    private fun sendOnCheckPriorityBoardingAnalyticEvent(sliceId: String) {
        val selectedSlice = ancillaryPriorityBoarding.flatMap {
            it.slices
        }.firstOrNull { it.id == sliceId && it.selected }

        selectedSlice?.also { slice ->
            ancillaryPriorityBoardingAnalytics.emitAnalyticEvent(
                event = AncillaryPriorityBoardingAnalytics.AnalyticsEvent.OnPriorityBoardingSelected(
                    journey = "${slice.departureCode}-${slice.arrivalCode}"
                )
            )
        }
    }

    /**
     * Pure helper: it returns a new list and leaves the field unchanged, so callers must assign
     * the result. A null checked value flips the flag; otherwise the flag is set. Example:
     * selected=false with checked=null gives true; with checked=false it stays false.
     */
    private fun checkPriorityBoardingForPassengerSlice(
        passengerId: String,
        sliceId: String,
        checked: Boolean? = null
    ): List<AncillaryPriorityBoarding> {
        return ancillaryPriorityBoarding.map { ancillaryBoarding ->

            val priorityBoarding =
                if (ancillaryBoarding.passenger.id != passengerId) {
                    // Passengers with a different id and slices with a different id are copied
                    // unchanged.
                    ancillaryBoarding.copy()
                } else {
                    AncillaryPriorityBoarding(
                        passenger = ancillaryBoarding.passenger.copy(),
                        slices = ancillaryBoarding.slices.map { sliceUI ->
                            if (sliceUI.id != sliceId) {
                                sliceUI.copy()
                            } else {
                                sliceUI.copy(
                                    selected = checked ?: sliceUI.selected.not()
                                )
                            }
                        }
                    )
                }
            priorityBoarding
        }
    }

    private fun emitEvent(event: Event) {
        // Launched in its own coroutine, so non-suspending callers can emit.
        viewModelScope.launch { _event.emit(event) }
    }

    /**
     * Replaces the working list without touching uiState, so the screen shows the old content
     * until the next event maps it again.
     */
    internal fun setAncillaryPriorityBoarding(ancillaryPriorityBoarding: List<AncillaryPriorityBoarding>) {
        this.ancillaryPriorityBoarding = ancillaryPriorityBoarding
    }

    /**
     * Actions the screen sends to setUiEvent.
     */
    sealed class UiEvent {
        data object Accept : UiEvent()
        data object HideErrorAlert : UiEvent()
        data class CheckPriorityBoarding(val passengerId: String, val sliceId: String) : UiEvent()
        data class SelectPassenger(val passengerId: String) : UiEvent()
        /**
         * passengerId only chooses which passenger is highlighted after the update; the checked
         * value is applied to every passenger.
         */
        data class CheckAllPassenger(
            val passengerId: String,
            val sliceId: String,
            val checked: Boolean
        ) : UiEvent()
    }

    /**
     * GoBack goes out through the event flow. NoMessageEvent is the default value of
     * UiState.messageEvent.
     */
    sealed class Event {
        data object NoMessageEvent : Event()
        data object GoBack : Event()
    }

    /**
     * Overlay state shown over the content. Error and SessionExpired are always created here with
     * a null message.
     */
    sealed class ScreenState {
        data object Loading : ScreenState()
        data object None : ScreenState()
        data object NoMinorAccompanied : ScreenState()
        data class Error(val msg: String? = null) : ScreenState()
        data class SessionExpired(val msg: String? = null) : ScreenState()
    }

    /**
     * Defaults use empty lists and empty text, so the screen can render before initialize fills
     * them in.
     */
    data class UiState(
        val ancillaryPriorityBoarding: AncillaryPriorityBoardingScreenInfo =
            AncillaryPriorityBoardingScreenInfo(
                emptyList(), emptyList(), PriceFooterModel(price = UiText.DynamicString(""))
            ),
        val priceBreakDownInfo: PriceBreakDownUiModel = PriceBreakDownUiModel(
            title = UiText.DynamicString(""),
            sections = emptyList(),
            total = UiText.DynamicString("")
        ),
        val screenState: ScreenState = ScreenState.None,
        val messageEvent: Event = Event.NoMessageEvent
    )

}
