/*
 * Runs the dangerous-items step of check-in: it reads three navigation values from
 * ParameterService on first use, sends a view analytics event when created, and publishes screen
 * state as a StateFlow and one-off navigation as a SharedFlow. getNextStep marks loading, asks the
 * connector for the next step, clears loading in the callback, and either stores an error in state
 * or emits a navigation event. The UI drives dialog display and error clearing through separate
 * calls.
 */
package com.quanorex.android.presentation.screens.checkin.dangerousitems

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.core.navigation.NavArgsKeys
import com.quanorex.android.common.common.analytics.IBAnalyticsManagerInterface
import com.quanorex.android.common.common.storage.ParameterService
import com.quanorex.android.domain.common.entities.error.IberiaCommonError.CommonError
import com.quanorex.android.domain.common.entities.passengeracceptance.AcceptedSegment
import com.quanorex.android.domain.core.error.IberiaError
import com.quanorex.android.presentation.screens.checkin.helper.CheckinFlowConnector
import com.quanorex.android.presentation.screens.checkin.helper.CheckinFlowConnector.ActionRequired
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DangerousItemsViewModel @Inject constructor(private val connector: CheckinFlowConnector,
								   					   private val analyticsManager: IBAnalyticsManagerInterface,
													   private val parameterService: ParameterService): ViewModel() {

	private val ancillariesDisabled: Boolean by lazy {
		// A missing value falls back to false; the value is read only once, on first access.
		parameterService.getValue(NavArgsKeys.AncillariesDisabled.key) as Boolean? ?: false
	}
	private val acceptedSegments: List<AcceptedSegment> by lazy {
		// A missing value gives an empty list, which is passed unchanged to the connector.
		parameterService.getValue(NavArgsKeys.AcceptedSegments.key) as List<AcceptedSegment>? ?: listOf()
	}
	private val showAsInfoOnly: Boolean by lazy {
		parameterService.getValue(NavArgsKeys.ShowAsInfoOnly.key) as Boolean? ?: false
	}
	/**
	 * There is no replay, so an event emitted while nothing collects is lost.
	 */
	private val _event = MutableSharedFlow<Event>()
	val event: SharedFlow<Event> = _event.asSharedFlow()

	private val _state = MutableStateFlow(State())
	val state: StateFlow<State> = _state.asStateFlow()


	init {
		analyticsManager.sendViewEvent("materiales peligrosos")
		// Reading the lazy value here loads the parameter at construction, not when the UI first
		// reads it.
		_state.update { it.copy(showAsInfoOnly = showAsInfoOnly) }
	}

	fun getNextStep() {
		// Loading is set before the launch so progress shows at once; the callback clears it for
		// every outcome.
		_state.update { it.copy(loading = true) }
		viewModelScope.launch {
			connector.getNextStep(ancillariesDisabled, acceptedSegments) { actionRequired, description ->
				_state.update { it.copy(loading = false) }
				when (actionRequired) {
					ActionRequired.Error -> _state.update { it.copy(iberiaError = CommonError.Unknown) }
					ActionRequired.ErrorExpired -> _state.update { it.copy(iberiaError = CommonError.SessionExpired) }
					// A null description becomes an empty reason.
					ActionRequired.ErrorSomeFailedCheckIn ->
						_state.update { it.copy(iberiaError = CommonError.ServerErrorMessage(reason = description
																							 ?: "")) }
					ActionRequired.ErrorBoardingCard ->
						_state.update { it.copy(iberiaError = CommonError.ServerErrorMessage(reason = description
																							 ?: "")) }
					else -> emitEvent(Event.NavigateToNextStep(actionRequired))
				}
			}
		}
	}

	/**
	 * Setting error to true shows the dialog; hideDialog clears only that flag, so the title, text
	 * and action stay until the next showDialog.
	 */
	fun showDialog(title: Int?, description: String, dismissDialogAction: (() -> Unit)?) =
		_state.update { it.copy(error = true, dismissDialogAction = dismissDialogAction, titleDialog = title, descDialog = description) }

	fun hideDialog() = _state.update { it.copy(error = false) }

	/**
	 * Launched so it can be called from the non-suspending connector callback.
	 */
	private fun emitEvent(event: Event) {
		viewModelScope.launch { _event.emit(event) }
	}

	/**
	 * Without this the last error stays in state and every later collector sees it again.
	 */
	fun resetErrorState() {
		_state.update { it.copy(iberiaError = null) }
	}

	sealed class Event {
		data class NavigateToNextStep(val actionRequired: ActionRequired) : Event()
	}

	data class State(val showAsInfoOnly: Boolean = false,
					 val loading: Boolean = false,
					 val error: Boolean = false,
					 val iberiaError: IberiaError? = null,
					 val dismissDialogAction: (() -> Unit)? = null,
					 val titleDialog: Int? = null,
					 val descDialog: String = "")
}
