/*
 * Backs the screen that creates, edits or deletes a frequent companion. The route read from the
 * SavedStateHandle supplies an optional existing companion, the member id and the companies, and
 * loadData turns these into a form the first time uiState is collected. UI actions arrive through
 * onAction, which edits form fields, validates them and launches the save, update or delete use
 * case in viewModelScope. Results come back as loading changes on the state flow and as one-off
 * Event values (alerts or a success notice) on the event flow.
 */
package com.quanorex.android.features.user.features.frequentcompanions.subscreen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.android.core.navigation.CommonDestination
import com.quanorex.android.common.common.R.string as CommonStringIds
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.isValid
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.UiText.StringResource
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.error.IberiaCommonError.CommonError
import com.quanorex.android.domain.common.entities.security.form.SecurityFields
import com.quanorex.android.domain.core.Either
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.domain.user.companions.entities.AssociateType
import com.quanorex.android.domain.user.companions.entities.FrequentCompanionModel
import com.quanorex.android.domain.user.companions.entities.Gender
import com.quanorex.android.domain.user.companions.usecase.DeleteFrequentCompanionUseCase
import com.quanorex.android.domain.user.companions.usecase.SaveFrequentCompanionUseCase
import com.quanorex.android.domain.user.companions.usecase.UpdateFrequentCompanionUseCase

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

class UpsertFrequentCompanionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val analytics: UpsertFrequentCompanionAnalytics,
    private val mapper: UpsertFrequentCompanionUiMapper,
    private val validationHelper: UpsertFrequentCompanionValidation,
    private val saveFrequentCompanionUseCase: SaveFrequentCompanionUseCase,
    private val updateFrequentCompanionUseCase: UpdateFrequentCompanionUseCase,
    private val deleteFrequentCompanionUseCase: DeleteFrequentCompanionUseCase
) : ViewModel() {

    /**
     * Read once at construction; loadData and the delete call take the existing companion, member
     * id and companies from its screenModel.
     */
    private val route = CommonDestination.UserAreaRoutes.UpsertFrequentCompanionRoute.from(savedStateHandle)

    private val _uiState = MutableStateFlow(State())
    /**
     * With SharingStarted.Lazily the upstream starts on the first subscriber and keeps running, so
     * onStart calls loadData once; until then uiState holds the default State with an empty form.
     */
    val uiState: StateFlow<State> = _uiState.onStart { loadData() }
        .stateIn(viewModelScope, SharingStarted.Lazily, State())

    /**
     * Created with no replay and no buffer, so an event emitted while nothing is collecting is
     * dropped rather than queued.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    fun onAction(action: UpsertFrequentCompanionAction) {
        when (action) {
            UpsertFrequentCompanionAction.OnSaveClicked -> {
                // validateData writes the validated form into _uiState synchronously, so the
                // isValid check on the next line already sees its result; checking first would
                // test the unvalidated fields.
                validateData()

                if (_uiState.value.formModel.isValid()) {
                    // Loading is switched on before the coroutine starts; the success branch or
                    // onErrorResult switches it off again.
                    showLoading(true)
                    saveFrequentCompanion()
                }
            }
            UpsertFrequentCompanionAction.OnUpdateClicked -> {
                validateData()

                if (_uiState.value.formModel.isValid()) {
                    showLoading(true)
                    updateFrequentCompanion()
                }
            }
            UpsertFrequentCompanionAction.OnDeleteClicked -> {
                // Only asks for confirmation; the deletion itself runs on the separate
                // DeleteFrequentCompanion action.
                emitEvent(
                    Event.ShowUiAlert(
                        model = UiAlertModel(
                            type = UiAlertType.CONFIRMATION,
                            title = StringResource(
                                resId = CommonStringIds.alert_title_remove_companion
                            ),
                            message = StringResource(
                                resId = CommonStringIds.alert_profile_frequent_companion_delete
                            )
                        )
                    )
                )
            }
            UpsertFrequentCompanionAction.DeleteFrequentCompanion -> {
                showLoading(true)
                deleteFrequentCompanion()
            }
            is UpsertFrequentCompanionAction.OnUpdateInfo ->
                _uiState.update { currentState ->
                    currentState.copy(
                        formModel = currentState.formModel.map { item ->
                            val cleanItem = item.takeIf {
                                // Every form item whose id matches the incoming model is passed
                                // through validateNamesPattern, and all other items are kept
                                // unchanged.
                                it.id == action.inputModel.id
                            }?.validateNamesPattern(action.inputModel)
                            cleanItem ?: item
                        }
                    )
                }
            is UpsertFrequentCompanionAction.SendAnalytics ->
                analytics.emitAnalyticEvent(action.event)
        }
    }

    // Name fields keep their previous value unless the new one matches the pattern or is empty.
    private fun FormInputModel.validateNamesPattern(updatedModel: FormInputModel): FormInputModel {
        // Only the three name fields are checked against the pattern, which allows letters,
        // digits, the question mark and spaces; any other field id accepts its new value.
        val isValueCorrect =
            when (this.id) {
                SecurityFields.NAME.fieldName,
                SecurityFields.SURNAME.fieldName,
                SecurityFields.LAST_SURNAME.fieldName -> {
                    validationHelper.isPatternCorrect(
                        text = updatedModel.value,
                        pattern = "^[\\p{L}0-9? ]+$"
                    )
                }
                else -> true
            }

        // Example: a NAME field holding "Ana" that receives "Ana!" fails the pattern and is not
        // empty, so "Ana" is kept; receiving "" is accepted so the user can clear the field.
        return when {
            isValueCorrect -> updatedModel
            updatedModel.value.isEmpty() -> updatedModel
            else -> this
        }
    }

    private fun loadData() {
        // A non-null companion means edit mode: the title becomes its full name and isNew is
        // false.
        val frequentCompanion = route.screenModel.companion
        _uiState.update { currentState ->
            when {
                frequentCompanion != null ->
                    currentState.copy(
                        loading = false,
                        title = frequentCompanion.fullName.asUiText(),
                        companion = frequentCompanion,
                        isNew = false,
                        formModel = mapper.mapCompanionModelToForm(
                            companion = frequentCompanion,
                            companies = route.screenModel.companies
                        )
                    )
                else ->
                    currentState.copy(
                        loading = false,
                        isNew = true,
                        formModel = mapper.mapCompanionModelToForm(
                            companion = currentState.companion,
                            companies = route.screenModel.companies
                        )
                    )
            }
        }
    }

    private fun validateData() {
        // The validation helper returns a new list that replaces the whole form, so any per-field
        // errors it sets are shown in the next state.
        _uiState.update { currentState ->
            currentState.copy(formModel = validationHelper.validateInformation(currentState.formModel))
        }
    }

    private fun deleteFrequentCompanion() {
        viewModelScope.launch {
            // The companion id is read through uiState, which mirrors _uiState only once the lazy
            // sharing has started.
            val result = deleteFrequentCompanionUseCase.execute(
                DeleteFrequentCompanionUseCase.Input(
                    memberIdentifier = route.screenModel.memberId,
                    companionId = uiState.value.companion.id
                )
            )
            if (result is Either.Success) {
                // The success event is emitted before loading is cleared; both are set separately,
                // and neither waits for the other.
                emitEvent(Event.SuccessfulAction(FrequentCompanionActionType.DELETE))
                showLoading(false)
            }
            // A failure never reaches the success branch, so onErrorResult is the only path that
            // clears loading for it.
            if (result is Either.Failure) {
                onErrorResult(result.error)
            }
        }
    }

    private fun saveFrequentCompanion() {
        viewModelScope.launch {
            // The request is built from the current form values, which were validated in onAction
            // before this coroutine was launched.
            val result = saveFrequentCompanionUseCase.execute(
                SaveFrequentCompanionUseCase.Input(
                    request = mapper.buildRequestCompanion(uiState.value.formModel)
                )
            )
            if (result is Either.Success) {
                emitEvent(Event.SuccessfulAction(FrequentCompanionActionType.SAVE))
                showLoading(false)
            }
            if (result is Either.Failure) {
                onErrorResult(result.error)
            }
        }
    }

    private fun updateFrequentCompanion() {
        viewModelScope.launch {
            // Unlike save, update needs the id of the companion loaded from the route, alongside
            // the same request built from the form.
            val result = updateFrequentCompanionUseCase.execute(
                UpdateFrequentCompanionUseCase.Input(
                    companionId = uiState.value.companion.id,
                    request = mapper.buildRequestCompanion(uiState.value.formModel)
                )
            )
            if (result is Either.Success) {
                emitEvent(Event.SuccessfulAction(FrequentCompanionActionType.UPDATE))
                showLoading(false)
            }
            if (result is Either.Failure) {
                onErrorResult(result.error)
            }
        }
    }

    /**
     * Each emit runs in its own coroutine, so callers do not suspend while the event is delivered
     * to collectors.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * Loading is cleared first for every error path, then exactly one alert is emitted.
     */
    private fun onErrorResult(error: IberiaError? = null) {
        showLoading(false)
        if (error is CommonError.SessionExpired) {
            val expiredSessionMessage = UiAlertModel(
                type = UiAlertType.EXPIRED_SESSION,
                title = StringResource(CommonStringIds.alert_title_info),
                message = StringResource(resId = CommonStringIds.alert_message_expired_session),
            )

            // A session expiry gets its own alert type and returns early, so it never falls
            // through to the generic error alert.
            return emitEvent(Event.ShowUiAlert(expiredSessionMessage))
        }

        // With no error object, the alert is the default UiAlertModel.
        if (error == null) return emitEvent(Event.ShowUiAlert())

        // A server error message shows its reason; any other error shows its own message, or the
        // generic error text when that message is null.
        val model = UiAlertModel(
            type = UiAlertType.ERROR,
            message = when (error) {
                is CommonError.ServerErrorMessage -> error.reason.asUiText()
                else -> error.message?.asUiText()
                    ?: StringResource(CommonStringIds.alert_message_generic_error)
            }
        )

        emitEvent(Event.ShowUiAlert(model))
    }

    private fun showLoading(value: Boolean) {
        _uiState.update { currentState ->
            currentState.copy(loading = value)
        }
    }

    /**
     * Defaults describe a new companion: not loading, the "new companion" title, isNew true, a
     * blank companion and an empty form until loadData fills it.
     */
    data class State(
        val loading: Boolean = false,
        val title: UiText = StringResource(CommonStringIds.label_new_companion),
        val isNew: Boolean = true,
        val companion: FrequentCompanionModel = FrequentCompanionModel(
            "", AssociateType.TRAVEL_COMPANION, Gender.NONE, "", "", "", null, null, null, null
        ),
        var formModel: List<FormInputModel> = emptyList()
    )

    /**
     * One-off signals for the screen, delivered through the event flow rather than kept in State.
     */
    sealed class Event {
        data class ShowUiAlert(val model: UiAlertModel = UiAlertModel()) : Event()
        /**
         * Carries which operation succeeded: SAVE, UPDATE or DELETE.
         */
        data class SuccessfulAction(val action: FrequentCompanionActionType) : Event()
    }
}
