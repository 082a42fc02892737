/*
 * Shows the availability summary for a booking and turns the view model's state and one-off events
 * into dialogs and navigation. The view model's state drives the content and the loading dialog. A
 * long-lived effect listens to its event stream and either fills the alert state held in
 * SummaryState or hands the booking data to the caller through onGoToNextScreen. Closing an alert
 * hides the loading, clears the alert and, depending on its type, goes on, goes back or returns to
 * the search.
 */
package com.quanorex.android.presentation.screens.booking.normalflow.summary

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.associate.AssociatesModel
import com.quanorex.android.domain.common.entities.booking.TopBarFlightAirports
import com.quanorex.android.domain.common.entities.common.Country
import com.quanorex.android.domain.common.entities.common.FrequentFlyerModel
import com.quanorex.android.domain.common.entities.common.PhoneCode
import com.quanorex.android.domain.common.entities.fare.availability.FareRequest
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.common.entities.points.PointsEarnedForBooking
import com.quanorex.android.domain.common.entities.security.form.PassengerSecurityData
import com.quanorex.android.domain.common.entities.user.DiscountsDataModel
import com.quanorex.android.domain.common.entities.user.User
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import com.quanorex.android.presentation.components.dialogs.CustomAlertType

import kotlinx.coroutines.flow.collectLatest

/**
 * viewModel and state have defaults, so callers normally pass only the three navigation callbacks.
 */
@Composable
fun AvailabilitySummaryScreen(
    viewModel: AvailabilitySummaryViewModel = hiltViewModel(),
    state: SummaryState = rememberSummaryState(),
    onGoToNextScreen: (TopBarFlightAirports,
                       User?,
                       List<PassengerSecurityData>,
                       List<Country>,
                       List<PhoneCode>,
                       List<FrequentFlyerModel>,
                       AssociatesModel?,
                       FareResponseModel,
                       FareRequest,
                       PointsEarnedForBooking?,
                       DiscountsDataModel?) -> Unit,
    onBackPressed: () -> Unit,
    onBackToSearch: () -> Unit
) {
    // Recomposes whenever the view model's state flow emits, which drives the content and the
    // loading dialog below.
    val viewState by viewModel.state.collectAsState()

    // Keyed on the event flow, so collection starts once and survives recomposition; it restarts
    // only if the view model exposes a different flow instance.
    LaunchedEffect(viewModel.event) {
        // An empty title or message from the view model falls back to the generic info title or
        // generic error text, so an error carrying only a message still gets a heading.
        viewModel.event.collectLatest { event ->
            when(event) {
                is AvailabilitySummaryViewModel.Event.ErrorCustomAlert -> state.showError(
                    title = event.title.ifEmpty { state.context.resources.getString(R.string.alert_title_info) },
                    message = event.msg.ifEmpty { state.context.resources.getString(R.string.alert_message_generic_error) },
                )

                is AvailabilitySummaryViewModel.Event.CustomAlertCheck -> state.showCheckAlert(
                    type = event.type,
                    title = event.title.ifEmpty { state.context.resources.getString(R.string.alert_title_info) },
                    message = event.msg.ifEmpty { state.context.resources.getString(R.string.alert_message_generic_error) },
                    checkMessage = event.checkMsg,

                    )
                is AvailabilitySummaryViewModel.Event.SessionExpired -> state.showError(
                    CustomAlertType.EXPIRED_SESSION,
                    state.context.resources.getString(R.string.alert_title_info),
                    state.context.resources.getString(R.string.alert_message_expired_session)
                )

                is AvailabilitySummaryViewModel.Event.OnGoToNextScreen -> {
                    // Navigation is left to the caller; the event's eleven values are passed by
                    // position, so their order must match the lambda type declared in the
                    // parameters.
                    onGoToNextScreen(
                        event.flightInfo,
                        event.userInfo,
                        event.passengersSecurityInfo,
                        event.countries,
                        event.phoneCodes,
                        event.frequentFlyerCompanies,
                        event.associates,
                        event.fareResponse,
                        event.fareRequest,
                        event.pointsEarnForBooking,
                        event.discountModel
                    )
                }
            }
        }
    }

    // Confirming the offer calls the view model's callFareAndGoNext; this composable reacts only
    // to what the view model then publishes through its state and events.
    AvailabilitySummaryContent(
        viewModelState = viewState,
        onConfirmOffer = viewModel::callFareAndGoNext,
        onBackPressed = onBackPressed
    )

    // Every alert path below calls hideLoading, so a loading flag still set when an alert appears
    // is cleared once the user closes it.
    if(viewState.loading) {
        LoadingDialogScreen()
    }

    if(state.alertState.value.show) {
        // GO_BACK alerts ask for confirmation with two buttons; onDismiss does nothing, so this
        // dialog closes only through Cancel or OK.
        if(state.alertState.value.type == CustomAlertType.GO_BACK) {
            CustomAlert(
                title = state.alertState.value.title,
                message = state.alertState.value.message,
                buttons = {
                    TextButton(
                        onClick = {
                            viewModel.hideLoading()
                            state.resetErrorState()
                        }, modifier = Modifier.weight(0.5f)) {
                        Text(text = stringResource(android.R.string.cancel))
                    }
                    TextButton(
                        onClick = {
                            viewModel.hideLoading()
                            state.resetErrorState()
                            onBackPressed()
                        }, modifier = Modifier.weight(0.5f)) {
                        // OK does the same cleanup as Cancel and then also leaves through
                        // onBackPressed.
                        Text(text = stringResource(android.R.string.ok))
                    }
                },
                onDismiss = {}
            )
        } else {
            // All other alert types use the shared UI alert; checkMessage is converted only when
            // present, as it is for CustomAlertCheck events.
            CustomUiAlert(
            model = UiAlertModel(
                title = state.alertState.value.title.asUiText(),
                message = state.alertState.value.message.asUiText(),
                checkMessage = state.alertState.value.checkMessage?.asUiText()

                    ),
                onDismissRequest = {
                    viewModel.hideLoading()
                    when (state.alertState.value.type) {
                        // The type is read as the when subject before any branch runs, so
                        // resetting the alert inside a branch does not change the branch taken.
                        // Informational and check alerts continue the flow by asking the view
                        // model to go to the next screen.
                        CustomAlertType.FYI, CustomAlertType.WITH_CHECK -> {
                            state.resetErrorState()
                            viewModel.onGoToNextScreen()
                        }

                        // A session-expired alert, raised by the SessionExpired event, returns the
                        // user to the search before the alert is cleared.
                        CustomAlertType.EXPIRED_SESSION -> {
                            onBackToSearch()
                            state.resetErrorState()
                        }

                        else -> {
                            // Any other type only closes the alert and stays on this screen.
                            state.resetErrorState()
                        }
                    }
                })
        }
    }

}
