/*
 * Renders the booking upselling step from the view model's state and turns the view model's
 * one-shot events into navigation callbacks or an alert. State drives the cabin and offer content,
 * and the user's choices go back to the view model through onSelectedCabin and onSelectedOffer.
 * Events are collected for as long as the screen is composed. Error and session events go into a
 * local alert state, and dismissing a WITH_CHECK alert calls the view model's onContinue. A
 * loading dialog is drawn over everything while the state reports loading.
 */
package com.quanorex.android.presentation.screens.booking.upselling

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.quanorex.android.common.common.R as CommonR
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.model.AvailabilityScreenModel
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.mmb.features.flightchange.voluntary.summary.FlightChangeSummaryScreenModel
import com.quanorex.android.presentation.screens.booking.models.SummaryScreenModel

import kotlinx.coroutines.flow.collectLatest

@Composable
internal fun UpsellingScreen(
    viewModel: UpsellingViewModel = hiltViewModel(),
    onContinueToReturnTrip: (AvailabilityScreenModel) -> Unit,
    onContinueToSummary: (SummaryScreenModel) -> Unit,
    onContinueToFlightChangeSummary: (FlightChangeSummaryScreenModel) -> Unit,
    onBackPressed: () -> Unit
) {
    // Each emission of the state flow recomposes the screen, so content, alert and loader always
    // reflect the latest state.
    val uiState by viewModel.state.collectAsState()
    // Null means no alert is shown; the event collector and the alert's dismiss handler are the
    // only writers.
    var errorState by remember {
        mutableStateOf<UiAlertModel?>(null)
    }

    // Keyed on the event flow instance, so collection starts once and restarts only if the view
    // model exposes a different flow; the handlers do not suspend, so each event is handled fully
    // before the next.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest { event ->
            when (event) {
                is UpsellingViewModel.Event.OnContinueToReturnTrip -> {
                    onContinueToReturnTrip(event.screenModel)
                }

                is UpsellingViewModel.Event.OnContinueToSummary -> {
                    onContinueToSummary(event.summaryScreenModel)
                }

                is UpsellingViewModel.Event.OnContinueToVoluntaryChangeSummary -> {
                    onContinueToFlightChangeSummary(event.summaryScreenModel)
                }

                is UpsellingViewModel.Event.ErrorCustomAlert -> {
                    errorState = event.state
                }

                // No type is passed here, so whether dismissing this alert calls onContinue
                // depends on UiAlertModel's default type.
                UpsellingViewModel.Event.SessionExpired -> {
                    errorState = UiAlertModel(
                        title = UiText.StringResource(CommonR.string.alert_title_info),
                        message = UiText.StringResource(CommonR.string.alert_message_expired_session),
                    )
                }
            }
        }
    }

    Scaffold(
        contentWindowInsets = WindowInsets.safeDrawing
    ) {
        // Until the state holds a screen model, nothing but the loader or an alert can appear;
        // previous trip selection and incompatible cabin classes are always passed empty, and
        // onSelectedCabin drops its first and fourth arguments.
        uiState.screenModel?.let { screenModel ->
            UpsellingContent(
                modifier = Modifier.padding(it),
                isMultiPax = screenModel.availabilityScreenModel.isMultiPax,
                airportsCodes = screenModel.airportsCodes,
                flightSliceModel = screenModel.flightSliceSelected,
                selectedClassType = screenModel.classType,
                fareFamilyConditions = screenModel.availabilityScreenModel.availability.fareFamilyConditionModel,
                previousTripSelection = listOf(),
                shouldShowReShopFullPriceTrip = screenModel.availabilityScreenModel.shouldShowReShopPricePerPassenger(),
                incompatibleCabinClassesModel = listOf(),
                availability = screenModel.availabilityScreenModel.availability,
                onSelectedCabin = { _, sliceId, commercialCode, _ ->
                    viewModel.onSelectedCabin(sliceId, commercialCode)
                },
                onSelectedOffer = { cabinInfo ->
                    viewModel.onSelectedOffer(cabinInfo)
                },
                onBackPressed = onBackPressed
            )
        }

        // The alert is rebuilt from title, message, checkMessage and type. The type is read from
        // the captured error when the user continues.
        errorState?.let { error ->
            CustomUiAlert(
                model = UiAlertModel(
                    title = error.title,
                    message = error.message,
                    checkMessage = error.checkMessage,
                    type = error.type
                ),
                onDismissRequest = {
                    errorState = null
                    if (error.type == UiAlertType.WITH_CHECK) {
                        // errorState is cleared before continuing, so an error event emitted in
                        // response shows a fresh alert instead of being lost.
                        viewModel.onContinue()
                    }
                }
            )
        }
    }

    // Placed after the Scaffold, so the loading dialog is drawn on top of the content and any
    // alert.
    if (uiState.loading) {
        LoadingDialogScreen()
    }
}
