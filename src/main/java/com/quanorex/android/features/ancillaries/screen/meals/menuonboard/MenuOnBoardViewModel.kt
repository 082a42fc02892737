/*
 * Runs an onboard-meal picker screen: init reads the ancillaries data once from ParameterService,
 * builds the screen state with MenuOnBoardUiModelBuilder, and seeds a list of segment, passenger
 * and meal selections from the options already marked selected. Callbacks from the screen change
 * the selected passenger, the segment or the meal, keeping uiState and currentSelection in step
 * and rebuilding the price breakdown. onContinue either goes back unchanged or sends a delete
 * request for selections with no meal code and then an add request for the rest. Loading, error
 * and back signals reach the screen as one-off events on the shared flow.
 */
package com.quanorex.android.features.ancillaries.screen.meals.menuonboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.analytics.IBAnalyticsAncillaries
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.ancillaries.AncillariesData
import com.quanorex.android.domain.common.entities.ancillaries.AncillaryType
import com.quanorex.android.domain.common.entities.ancillaries.DeleteAncillaryMealRequest
import com.quanorex.android.domain.common.entities.ancillaries.MealsAddAncillaryRequest
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.useCases.ancillary.AddAncillaryUseCase
import com.quanorex.android.domain.common.useCases.ancillary.DeleteAncillaryUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.features.ancillaries.components.HeaderSliceModel
import com.quanorex.android.features.ancillaries.screen.meals.menuonboard.model.MenuOnBoardUiModelBuilder
import com.quanorex.android.features.ancillaries.screen.meals.menuonboard.model.UiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MenuOnBoardViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val menuOnBoardUiModelBuilder: MenuOnBoardUiModelBuilder,
    private val addAncillaryUseCase: AddAncillaryUseCase,
    private val deleteAncillaryUseCase: DeleteAncillaryUseCase,
    private val analyticsManager: IBAnalyticsAncillaries
) : ViewModel() {

    /**
     * Starts as an empty UiState, so lists and the selected segment stay empty until init fills
     * them from the ancillaries data.
     */
    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * No replay and no buffer: emit suspends until collectors take the event, and an event emitted
     * while nothing collects is lost.
     */
    private val _event: MutableSharedFlow<Event> = MutableSharedFlow()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * Each entry pairs a segment and a passenger with a meal code. An empty code marks that pair
     * for deletion in onContinue, and updateMeal keeps one entry per pair.
     */
    private val currentSelection = mutableListOf<Selection>()

    /**
     * Read on first access and then cached. Null when the key holds nothing, and a value of
     * another type makes the cast throw.
     */
    private val ancillariesData: AncillariesData? by lazy {
        parameterService.getValue(NavArgsKeys.AncillaryDataBridge.key) as AncillariesData?
    }

    /**
     * Only updateMeal sets this. onContinue reads it to skip both network calls when no meal was
     * touched.
     */
    private var stateChanged = false

    fun init() {
        analyticsManager.sendViewEvent("menu a bordo")
        ancillariesData?.let { ancillariesData ->
            _uiState.update { state ->
                val uiModel = menuOnBoardUiModelBuilder.build(ancillariesData)
                state.copy(
                    passengersList = uiModel.passengersList,
                    segmentsForPassenger = uiModel.segmentsForPassenger,
                    selectionBreakdown = uiModel.selectionBreakdown,
                    selectedSegmentId = uiModel.selectedSegmentId
                )
            }
        }

        // Seed the current selection with the meals already chosen per passenger and segment
        ancillariesData?.let {
            // Seeding only happens when the summary carries onboard-menu items; otherwise
            // currentSelection stays empty until updateMeal adds to it.
            val selectedMeals = it.ancillariesSummaryModel?.menuOnBoardItem
            if (selectedMeals != null) {
                // The segment ids come from the first passenger's entry and are used for every
                // passenger.
                uiState.value.segmentsForPassenger.firstOrNull()?.segments?.forEach { segmentCommon ->

                    uiState.value.passengersList.forEach { ui ->
                        val segmentId = segmentCommon.segmentId
                        val passengerId = ui.id
                        // The meal code is read from this passenger's own entry. With passengers
                        // P1 and P2 on segments S1 and S2 this adds four selections, and a pair
                        // with no selected option, such as S2 and P2, gets "" and would be deleted
                        // on continue.
                        val mealCode = uiState.value.segmentsForPassenger.firstOrNull {
                            ui.id == it.passengerId
                        }?.segments?.firstOrNull {
                            it.segmentId == segmentCommon.segmentId
                        }?.options?.firstOrNull {
                            it.selected
                        }?.code ?: ""
                        currentSelection.add(
                            Selection(
                                segmentId = segmentId,
                                passengerId = passengerId,
                                mealCode = mealCode,
                            )
                        )
                    }

                }
            }
        }
    }

    /**
     * Exactly the passenger whose id matches becomes selected. An id that matches nobody leaves
     * every passenger unselected.
     */
    fun changePassengerSelected(id: String) = _uiState.update { state ->
        state.copy(
            passengersList = state.passengersList.map {
                it.copy(selected = it.id == id)
            }
        )
    }

    fun updateSegment(id: String) = _uiState.update { state ->
        state.copy(
            selectedSegmentId = id
        )
    }

    /**
     * Records the chosen meal for the selected segment and passenger, then rewrites that one
     * segment's options and header and recomputes the breakdown.
     */
    fun updateMeal(menuId: String) {
        stateChanged = true
        // When getCurrentPassengerSegments returns null, the passenger id becomes an empty string.
        val newSelection = Selection(
            segmentId = uiState.value.selectedSegmentId,
            passengerId = uiState.value.getCurrentPassengerSegments()?.passengerId.orEmpty(),
            mealCode = menuId,
        )
        // Replaces any earlier choice for the same pair, so a second pick on one segment overrides
        // the first instead of being sent twice.
        currentSelection.removeIf { it.segmentId == newSelection.segmentId && it.passengerId == newSelection.passengerId }
        currentSelection.add(newSelection)
        _uiState.update { state ->
            val updatedList = state.segmentsForPassenger.map { passengerSegment ->
                passengerSegment.copy(
                    segments = passengerSegment.segments.map { segment ->

                        if (passengerSegment.passengerId == newSelection.passengerId && segment.segmentId == state.selectedSegmentId) {

                            // The header shows the special meal's description looked up by code,
                            // or empty text when no special meal has that code.
                            val mealDescription = ancillariesData?.ancillariesModel?.menuOnBoardModel?.specialMeals
                                ?.firstOrNull { it.code == menuId }?.description?.asUiText() ?: "".asUiText()
                            segment.copy(
                                options = segment.options.map {
                                    // Only the option whose code matches stays selected; every
                                    // other option on that segment is cleared.
                                    it.copy(
                                        selected = it.code == menuId
                                    )
                                },
                                headerSlice = segment.headerSlice.copy(
                                    included = HeaderSliceModel.Included.SpecialMeal(
                                        state = mealDescription
                                    )
                                )
                            )
                        } else {
                            segment
                        }
                    }
                )
            }

            // The breakdown is rebuilt from the updated list. The !! throws if no ancillaries data
            // was stored.
            val selectionBreakdown =
                menuOnBoardUiModelBuilder.buildSelectionBreakdown(ancillariesData!!, updatedList)

            state.copy(
                segmentsForPassenger = updatedList,
                selectionBreakdown = selectionBreakdown
            )

        }
    }

    fun onContinue() {
        viewModelScope.launch {
            // Nothing changed, so the screen closes without a loading indicator or a request.
            if (!stateChanged) {
                _event.emit(Event.Back)
            } else {
                showLoading()

                // Selections without a meal code are removed before the rest are added
                if (currentSelection.any { it.mealCode.isEmpty() }) {
                    // A missing flowId is sent as an empty string.
                    val useCaseParam = DeleteAncillaryUseCase.Input(
                        flowId = ancillariesData?.flowId ?: "",
                        request = listOf(
                            DeleteAncillaryMealRequest(
                                type = AncillaryType.SPECIAL_MEALS,
                                segments = currentSelection.filter {
                                    it.mealCode.isEmpty()
                                }.groupBy {
                                    // Grouping gives one delete entry per segment: (S1,P1,""),
                                    // (S1,P2,"") and (S2,P1,"") become S1 with [P1, P2] and S2
                                    // with [P1].
                                    it.segmentId
                                }.map {
                                    DeleteAncillaryMealRequest.SegmentAncillaryRequest(
                                        id = it.key,
                                        passengerIds = it.value.filter {
                                            it.mealCode == ""
                                        }.map { it.passengerId }
                                    )
                                }
                            )
                        )
                    )
                    // On failure the add step is not attempted, so the meal additions are not
                    // sent.
                    when (val result = deleteAncillaryUseCase.execute(useCaseParam)) {
                        is Either.Failure -> {
                            hideLoading()
                            showError(result.error)
                        }

                        is Either.Success -> {
                            addMeals()
                        }
                    }

                } else {
                    addMeals()
                }
            }
        }
    }

    /**
     * Sends every selection that has a meal code, grouped by segment. When all selections are
     * empty, the request carries an empty segment list.
     */
    private suspend fun addMeals() {
        val data = AddAncillaryUseCase.Input(
            flowId = ancillariesData?.flowId ?: "",
            request = listOf(
                MealsAddAncillaryRequest(
                    type = "SPECIAL_MEALS",
                    segments = currentSelection.filter {
                        it.mealCode.isNotEmpty()
                    }.groupBy {
                        it.segmentId
                    }.map {
                        MealsAddAncillaryRequest.SegmentAncillaryRequest(
                            id = it.key,
                            passengers = it.value.map { meal ->
                                MealsAddAncillaryRequest.PassengerMeal(
                                    id = meal.passengerId,
                                    specialMealCode = meal.mealCode
                                )
                            }
                        )
                    }
                )
            )
        )
        // Both branches hide the loading indicator; only success stores the refresh flag and
        // closes the screen.
        when (val result = addAncillaryUseCase.execute(data)) {
            is Either.Failure -> {
                hideLoading()
                showError(result.error)
            }

            is Either.Success -> {
                hideLoading()
                // The refresh flag is saved before Back is emitted, so the screen that reads it
                // afterwards can reload the ancillaries.
                parameterService.saveValue(NavArgsKeys.RefreshAncillaries.key, true)
                _event.emit(Event.Back)
            }
        }
    }

    /**
     * Maps the domain error to an alert. An expired session gets its own alert type, and every
     * other error uses the generic error type.
     */
    private fun showError(e: IberiaError) {
        viewModelScope.launch {
            _event.emit(
                Event.Error(
                    model = UiAlertModel(
                        type = if (e is IberiaCommonError.CommonError.SessionExpired) {
                            UiAlertType.EXPIRED_SESSION
                        } else {
                            UiAlertType.ERROR
                        },
                        title = UiText.StringResource(com.quanorex.android.common.common.R.string.alert_title_info),
                        message = if (e is IberiaCommonError.CommonError.ServerErrorMessage) {
                            // A server error shows its reason. Other errors show their message, or
                            // the generic error text when the message is null.
                            e.reason.asUiText()
                        } else {
                            e.message?.asUiText()
                                ?: UiText.StringResource(com.quanorex.android.common.common.R.string.alert_message_generic_error)
                        }
                    )
                )
            )
        }
    }

    /**
     * Emits in a new coroutine so it can be called from non-suspending code.
     */
    private fun hideLoading() {
        viewModelScope.launch {
            _event.emit(Event.Loading(status = false))
        }
    }

    private fun showLoading() {
        viewModelScope.launch {
            _event.emit(Event.Loading(status = true))
        }
    }

    /**
     * segmentId and passengerId identify the pair; mealCode is the chosen code, or "" for no meal.
     */
    data class Selection(
        val segmentId: String,
        val passengerId: String,
        val mealCode: String,
    )

    sealed class Event {
        data class Error(val model: UiAlertModel) : Event()

        data object Back : Event()

        /**
         * status true shows the loading indicator and false hides it.
         */
        data class Loading(val status: Boolean) : Event()
    }
}
