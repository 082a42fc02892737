/*
 * Runs the screen where a user confirms or adds a date of birth. The first collection of uiState
 * loads the user and fills the state. Actions arrive through onAction, which updates state, sends
 * analytics, writes a flag to ParameterService and emits one-shot Events that the UI turns into
 * navigation or an alert. A date saved in ParameterService by the personal-data screen replaces
 * the shown date when the screen returns.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.confirmbirth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.common.common.utils.extension.toRegionalDateFormat
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.user.User
import com.quanorex.android.domain.common.useCases.user.GetUserInfoUseCase

import java.time.LocalDate
import java.time.format.FormatStyle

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

class ConfirmBirthViewModel @Inject constructor(
    private val parameterService: ParameterService,
    private val analytics: ConfirmBirthAnalytics,
    private val getUserInfoUseCase: GetUserInfoUseCase
) : ViewModel() {

    /**
     * All writes use update, which applies the copy atomically against the latest value.
     */
    private val _uiState = MutableStateFlow(State())

    // The user's data is loaded when the state is first collected.
    val uiState: StateFlow<State> = _uiState
        .onStart { loadData(getUserInfoUseCase().getOrNull()) }
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            initialValue = State()
        )

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    fun onAction(action: ConfirmBirthAction) {
        when (action) {
            ConfirmBirthAction.OnReturnFromPersonalData  -> {
                // Acts only if a date is stored under the BirthDate key; the subtitle keeps the
                // text chosen at load.
                parameterService.getValue<LocalDate>(NavArgsKeys.BirthDate.key)?.let { date ->
                    _uiState.update {
                        it.copy(
                            birthDate = date
                                .toRegionalDateFormat(FormatStyle.LONG)
                                .asUiText(),
                            birthDateButtonLabel = UiText.StringResource(R.string.button_update_date_of_birth),
                        )
                    }
                }
            }

            ConfirmBirthAction.OnContinueClicked         -> {
                // Before uiState is first collected, this reads the initial State, whose date is
                // null, so the add-date alert is shown.
                uiState.value.birthDate?.let { emitEvent(Event.GoToSendInvitation) }
                    ?: emitEvent(
                        Event.ShowUiAlert(
                            UiAlertModel(
                                UiAlertType.CONFIRMATION,
                                UiText.StringResource(R.string.title_alert_add_date_of_birth),
                                UiText.StringResource(R.string.label_alert_add_date_of_birth),
                            )
                        )
                    )
            }

            ConfirmBirthAction.OnUpdateBirthClicked      -> {
                // Saved synchronously, so the flag is stored before the launched navigation event
                // is emitted.
                parameterService.saveValue(NavArgsKeys.ScreenReturn.key, true)
                // Logs OnUpdateDate when a date is already shown, otherwise GoToPersonalData.
                analytics.emitAnalyticEvent(
                    if (uiState.value.birthDate != null) ConfirmBirthAnalytics.AnalyticsEvent.OnUpdateDate
                    else ConfirmBirthAnalytics.AnalyticsEvent.GoToPersonalData
                )
                emitEvent(Event.GoToPersonalData)
            }

            is ConfirmBirthAction.OnSendAnalytics        -> analytics.emitAnalyticEvent(action.analytics)
        }
    }

    /**
     * A null user or a null birth date selects the add-date subtitle and button; otherwise the
     * confirm and update texts are used. Loading turns false in both cases.
     */
    private fun loadData(user: User?) {
        _uiState.update {
            it.copy(
                loading = false,
                birthDate = user?.birthDate?.toRegionalDateFormat(FormatStyle.LONG)
                    ?.asUiText(),
                subtitle = if (user?.birthDate != null) UiText.StringResource(R.string.label_confirm_date_of_birth) else UiText.StringResource(R.string.label_add_date_of_birth),
                birthDateButtonLabel = if (user?.birthDate != null) UiText.StringResource(R.string.button_update_date_of_birth) else UiText.StringResource(R.string.button_add_date_of_birth),
            )
        }
    }

    private fun emitEvent(event: Event) {
        // emit suspends, so it runs in a coroutine tied to the ViewModel and callers return at
        // once.
        viewModelScope.launch { _event.emit(event) }
    }

    /**
     * Holds the formatted date as text, with null meaning no date; the texts stay empty until
     * loadData runs.
     */
    data class State(
        val loading: Boolean = true,
        val birthDate: UiText? = null,
        val subtitle: UiText = UiText.Empty,
        val birthDateButtonLabel: UiText = UiText.Empty
    )

    sealed class Event {
        data object GoToPersonalData : Event()
        data object GoToSendInvitation : Event()
        /**
         * The default alert model is never used here, because the only alert created passes an
         * explicit confirmation model.
         */
        data class ShowUiAlert(val model: UiAlertModel = UiAlertModel()) : Event()
    }
}
