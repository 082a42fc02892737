/*
 * Drives the frequent-companions screen: it shows the companion list passed in through the
 * navigation route, filters it by name, and turns user actions into loading flags, alerts,
 * snackbars and navigation to the add/edit screen. User input enters through onAction, which
 * either updates the state directly or starts a coroutine that calls a use case and then emits one
 * Event. Screen data lives in a single State flow, while one-off effects go through a separate
 * event flow. Every path that turns loading on also turns it off, either after its event is
 * emitted or through onErrorResult.
 */
package com.quanorex.android.features.user.features.frequentcompanions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.CommonDestination
import com.android.core.navigation.model.user.companions.UpsertFrequentCompanionScreenModel
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarDuration
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarModel
import com.quanorex.android.common.core_ui.components.snackbar.CustomSnackBarType
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.error.IberiaCommonError
import com.quanorex.android.domain.common.useCases.data.GetFrequentFlyerCompaniesUseCase
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.core.getDataOrNull
import com.quanorex.android.domain.user.companions.entities.FrequentCompanionModel
import com.quanorex.android.domain.user.companions.usecase.GetFrequentCompanionListUseCase
import com.quanorex.android.domain.user.companions.usecase.GetFrequentCompanionUseCase
import com.quanorex.android.features.user.features.frequentcompanions.subscreen.FrequentCompanionActionType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MyFrequentCompanionsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val analytics: MyFrequentCompanionsAnalytics,

    internal val getFrequentFlyerCompaniesUseCase: GetFrequentFlyerCompaniesUseCase,
    private val getFrequentCompanionUseCase: GetFrequentCompanionUseCase,
    private val getFrequentCompanionListUseCase: GetFrequentCompanionListUseCase,
) : ViewModel() {
    companion object {
        /**
         * The add flow blocks when the current count is greater than or equal to this, so with 99
         * companions already stored the maximum alert is shown instead of opening the add screen.
         */
        private const val MAX_COMPANIONS_ALLOW = 99
    }

    /**
     * Guards the onStart block below: stateIn with WhileSubscribed restarts the upstream each time
     * a collector returns after the 5-second grace period, and without this flag the route's
     * original list would overwrite a list loaded later by refreshCompanions.
     */
    private var hasLoadedInitialData = false
    /**
     * Read from the saved state, this provides both the initial companions and the memberId that
     * every navigation and lookup uses.
     */
    private val route = CommonDestination.UserAreaRoutes.FrequentCompanionsRoute.from(savedStateHandle)

    private val _uiState = MutableStateFlow(State())
    val uiState: StateFlow<State> = _uiState
        .onStart {
            if (!hasLoadedInitialData) {
                // Until the first collector arrives, subscribers see the default State with an
                // empty list; loadData then fills both lists and clears loading.
                loadData(route.screenModel.companions)
                hasLoadedInitialData = true
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), State())

    private val _event = MutableSharedFlow<Event>()
    val event = _event.asSharedFlow()

    fun onAction(action: MyFrequentCompanionsAction) {
        when (action) {
            is MyFrequentCompanionsAction.CheckRefreshAction -> {
                val actionType = try {
                    // valueOf is case-sensitive and throws for any name that doesn't match,
                    // including the empty string used when value is null. For example, "SAVE" maps
                    // to SAVE, but "save" becomes null, and then nothing happens.
                    FrequentCompanionActionType.valueOf(action.value ?: "")
                } catch (_: IllegalArgumentException) {
                    null
                }
                actionType?.let {
                    showLoading(true)
                    refreshCompanions(actionType = actionType)
                }
            }

            is MyFrequentCompanionsAction.AddCompanionClicked -> {
                showLoading(true)
                getDataAndNavigateToAddCompanion()
            }

            is MyFrequentCompanionsAction.OnCompanionClicked -> {
                showLoading(true)
                getCompanionInfoAndNavigate(action.companion)
            }

            is MyFrequentCompanionsAction.OnSearchValueChanged -> {
                // Filtering always starts from the full frequentCompanions list rather than the
                // previous filtered result, so deleting characters widens the match again. For
                // example, "an" keeps both "Ana" and "Juan", and an empty value restores
                // everything.
                _uiState.update {
                    it.copy(
                        filteredList = if (action.value.isEmpty()) {
                            it.frequentCompanions
                        } else {
                            it.frequentCompanions.filter { companion ->
                                companion.fullName.contains(action.value, ignoreCase = true)
                            }
                        }.sortedBy { companion -> companion.fullName },
                        searchValue = action.value
                    )
                }
            }

            is MyFrequentCompanionsAction.SendAnalytics -> {
                analytics.emitAnalyticEvent(action.event)
            }
        }
    }

    /**
     * Replaces the whole list and resets searchValue to empty, so a refresh after save, update or
     * delete also clears any active search. Only filteredList is sorted; frequentCompanions keeps
     * the order it was given in.
     */
    private fun loadData(companions: List<FrequentCompanionModel>) {
        _uiState.update {
            it.copy(
                loading = false,
                frequentCompanions = companions,
                filteredList = companions.sortedBy { it.fullName },
                searchValue = ""
            )
        }
    }

    private fun refreshCompanions(actionType: FrequentCompanionActionType) {
        viewModelScope.launch {
            // The snackbar is shown only after the reloaded list is in the state. On failure the
            // old list stays and only the error alert appears.
            when (val result = getFrequentCompanionListUseCase.execute(Unit)) {
                is Either.Success -> {
                    loadData(result.data)
                    showSnackBarFor(actionType)
                }

                is Either.Failure -> onErrorResult(result.error)
            }
        }
    }

    /**
     * The when is used as an expression, so it must cover every FrequentCompanionActionType value,
     * and a new value needs its own snackbar branch here. Each message is the confirmation title,
     * a newline, then the action-specific text.
     */
    private fun showSnackBarFor(actionType: FrequentCompanionActionType) {
        emitEvent(
            when (actionType) {
                FrequentCompanionActionType.DELETE -> CustomSnackBarModel(
                    type = CustomSnackBarType.SUCCESS_INFORMATION,
                    duration = CustomSnackBarDuration.MIDDLE,
                    messagesToShow = listOf(
                        UiText.StringResource(R.string.alert_title_confirmation),
                        UiText.DynamicString("\n"),
                        UiText.StringResource(R.string.alert_message_beneficiary_removed)
                    )
                )

                FrequentCompanionActionType.SAVE -> CustomSnackBarModel(
                    type = CustomSnackBarType.SUCCESS_INFORMATION,
                    duration = CustomSnackBarDuration.MIDDLE,
                    messagesToShow = listOf(
                        UiText.StringResource(R.string.alert_title_confirmation),
                        UiText.DynamicString("\n"),
                        UiText.StringResource(R.string.alert_message_beneficiary_saved)
                    )
                )

                FrequentCompanionActionType.UPDATE -> CustomSnackBarModel(
                    type = CustomSnackBarType.SUCCESS_INFORMATION,
                    duration = CustomSnackBarDuration.MIDDLE,
                    messagesToShow = listOf(
                        UiText.StringResource(R.string.alert_title_confirmation),
                        UiText.DynamicString("\n"),
                        UiText.StringResource(R.string.alert_message_beneficiary_updated)
                    )
                )
            }.let {
                Event.ShowUiSnackBar(it)
            }
        )
    }

    private fun getDataAndNavigateToAddCompanion() {
        viewModelScope.launch {
            // The count is read from the shared uiState, which holds the full list rather than the
            // filtered one, so an active search doesn't change the limit check.
            if (uiState.value.frequentCompanions.size >= MAX_COMPANIONS_ALLOW) {
                emitEvent(
                    Event.ShowUiAlert(
                        model = UiAlertModel(
                            type = UiAlertType.ERROR,
                            title = UiText.StringResource(R.string.alert_title_maximum_frequent_companions),
                            message = UiText.StringResource(R.string.alert_profile_frequent_companions_maximum)
                        )
                    )
                )
                // The limit path must clear the loading flag itself because it returns before the
                // navigation step.
                showLoading(false)
                return@launch
            }
            val companiesDeferred = async { getFrequentFlyerCompaniesUseCase.execute(Unit) }
            // Awaiting right after async makes this a plain sequential call. If the companies
            // lookup fails, getDataOrNull().orEmpty() still lets navigation go ahead with an empty
            // companies list.
            val companies = companiesDeferred.await()

            emitEvent(
                Event.NavigateToUpsertCompanion(
                    screenModel = UpsertFrequentCompanionScreenModel(
                        memberId = route.screenModel.memberId,
                        companion = null,
                        companies = companies.getDataOrNull().orEmpty()
                    )
                )
            )
            showLoading(false)
        }
    }

    private fun getCompanionInfoAndNavigate(companion: FrequentCompanionModel) {
        viewModelScope.launch {
            // Companies are fetched first and the companion details second. If the second call
            // fails, the companies result is discarded and onErrorResult shows the alert and
            // clears loading.
            val companiesDeferred = async { getFrequentFlyerCompaniesUseCase.execute(Unit) }
            val companies = companiesDeferred.await()
            when (
                val companionResult = getFrequentCompanionUseCase.execute(
                    GetFrequentCompanionUseCase.Input(
                        memberIdentifier = route.screenModel.memberId,
                        companionId = companion.id
                    )
                )
            ) {
                is Either.Success -> {
                    emitEvent(
                        Event.NavigateToUpsertCompanion(
                            screenModel = UpsertFrequentCompanionScreenModel(
                                memberId = route.screenModel.memberId,
                                companion = companionResult.data,
                                companies = companies.getDataOrNull().orEmpty()
                            )
                        )
                    )
                    showLoading(false)
                }

                is Either.Failure -> onErrorResult(companionResult.error)
            }
        }
    }

    private fun showLoading(value: Boolean) {
        _uiState.update {
            it.copy(
                loading = value
            )
        }
    }

    /**
     * The branch order matters: session expiry is checked before the null case, and only non-null,
     * non-expired errors reach the message lookup. A server error shows its reason; any other
     * error shows its message, or the generic text when message is null.
     */
    private fun onErrorResult(error: IberiaError? = null) {
        showLoading(false)
        when {
            error is IberiaCommonError.CommonError.SessionExpired -> emitEvent(
                Event.ShowUiAlert(
                    UiAlertModel(
                        type = UiAlertType.EXPIRED_SESSION,
                        title = UiText.StringResource(R.string.alert_title_info),
                        message = UiText.StringResource(R.string.alert_message_expired_session)
                    )
                )
            )

            error == null -> emitEvent(
                Event.ShowUiAlert(
                    UiAlertModel()
                )
            )

            else -> emitEvent(
                UiAlertModel(
                    type = UiAlertType.ERROR,
                    message = when (error) {
                        is IberiaCommonError.CommonError.ServerErrorMessage -> error.reason.asUiText()
                        else -> error.message?.asUiText()
                            ?: UiText.StringResource(R.string.alert_message_generic_error)
                    }
                ).let { event -> Event.ShowUiAlert(event) }
            )
        }
    }

    /**
     * emit suspends, so it runs in its own coroutine and callers don't have to suspend. The shared
     * flow is created with no replay or buffer, so an event emitted while nothing is collecting is
     * not delivered later.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * One-off effects for the screen to handle once, kept out of State so they don't fire again
     * when the state is re-collected.
     */
    sealed class Event {
        data class ShowUiAlert(val model: UiAlertModel = UiAlertModel()) : Event()
        data class ShowUiSnackBar(val model: CustomSnackBarModel) : Event()
        data class NavigateToUpsertCompanion(val screenModel: UpsertFrequentCompanionScreenModel) :
            Event()
    }

    /**
     * frequentCompanions is the unfiltered source list, while filteredList is what the screen
     * displays, always sorted by fullName and narrowed by searchValue when that value is not
     * empty.
     */
    data class State(
        val loading: Boolean = false,
        val frequentCompanions: List<FrequentCompanionModel> = emptyList(),
        val filteredList: List<FrequentCompanionModel> = emptyList(),
        val searchValue: String = ""
    )
}
