/*
 * Shows the summary step of a voluntary flight change and wires it to navigation. The view model's
 * UI state is collected and rendered, and initialization is triggered once the lifecycle reports
 * creation. One-shot events from the view model become alerts, back navigation or moves to
 * confirmation or payment. User actions from the content either call navigation callbacks directly
 * or are handed to the view model. Bottom-sheet, alert and context data live in the remembered
 * screen state, and a loading dialog and an alert are layered over the bottom-sheet host.
 */
package com.quanorex.android.features.mmb.features.flightchange.voluntary.summary

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.quanorex.android.common.common.R as DR
import com.quanorex.android.common.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomBottomSheet
import com.quanorex.android.common.core_ui.components.bottomsheets.flightchange.VoluntaryFlightChangeGuidelineBottomSheet
import com.quanorex.android.common.core_ui.components.card.flight.model.UiSliceCompleteInfo
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.domain.common.entities.fare.availability.FareResponseModel
import com.quanorex.android.domain.common.entities.order.ImportOrderModel
import com.quanorex.android.domain.common.entities.points.FlightPointsSummary
import com.quanorex.android.features.mmb.common.CustomAlert
import com.quanorex.android.features.mmb.features.flightchange.pricebreakdown.VoluntaryChangePriceBreakDown
import com.quanorex.android.features.payment.screens.confirmation.model.PaymentConfirmationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest

@Suppress("LongMethod")
@Composable
fun VoluntaryFlightChangeSummaryScreen(
    viewModel: VoluntaryFlightChangeSummaryViewModel = hiltViewModel(),
    screenState: VoluntaryFlightChangeSummaryState = rememberVoluntaryFlightChangeSummaryState(),
    goToFlightCompleteInfo: (UiSliceCompleteInfo) -> Unit,
    gotoPriceBreakDown: (VoluntaryChangePriceBreakDown) -> Unit,
    navigateToConfirmation: (PaymentConfirmationModel.ChangeFlightConfirmation) -> Unit,
    navigateToPayment: (PaymentDataBridge, FareResponseModel?, FlightPointsSummary?, ImportOrderModel?) -> Unit,
    onBack: () -> Unit,
) {
    // Collecting with the immediate main dispatcher lets state updates already on the main thread
    // apply without a second dispatch.
    val viewState by viewModel.uiState.collectAsState(Dispatchers.Main.immediate)
    BackHandler { onBack() }

    OnLifecycleEvent { _, event ->
        when (event) {
            // Initialization is tied to ON_CREATE only; every other lifecycle event is ignored, so
            // resuming the screen does not reload it.
            Lifecycle.Event.ON_CREATE -> viewModel.initialization()
            else -> {}
        }
    }

    // The effect is keyed on the event flow itself, so collection restarts only if the view model
    // exposes a different flow instance; collectLatest cancels an unfinished handler when a newer
    // event arrives.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest { event ->
            when (event) {
                is VoluntaryFlightChangeSummaryViewModel.Event.CustomAlert -> {
                    // Blank texts fall back to generic resources: an event with title "" and msg
                    // "" shows the generic info title and the generic error message.
                    screenState.showError(
                        title = event.title.ifEmpty {
                            screenState.context.resources.getString(DR.string.alert_title_info)
                        },
                        message = event.msg.ifEmpty {
                            screenState.context.resources.getString(DR.string.alert_message_generic_error)
                        },
                    )
                }

                // A GoBack event reuses the same onBack callback as the system back handler and
                // the content's back action.
                VoluntaryFlightChangeSummaryViewModel.Event.GoBack -> onBack()

                is VoluntaryFlightChangeSummaryViewModel.Event.NavigateToConfirmation -> {
                    navigateToConfirmation(event.screenModel)
                }

                is VoluntaryFlightChangeSummaryViewModel.Event.NavigateToPayment -> {
                    // Only the payment path clears the loading flag before navigating; the
                    // confirmation path navigates without touching it.
                    viewModel.hideLoading()
                    navigateToPayment(
                        event.paymentDataBridge,
                        event.fareResponse,
                        event.flightPointsSummary,
                        event.importOrderModel,
                    )
                }
            }
        }
    }

    // The sheet hosts the whole screen content; its body is chosen from screenState.bottomSheet,
    // and dismissing it goes through the screen state so that state and sheet stay in step.
    CustomBottomSheet(
        sheetState = screenState.sheetState,
        sheetShape = RoundedCornerShape(spacingRegular, spacingRegular),
        bottomSheetContent = {
            when (screenState.bottomSheet.value) {
                FlightChangeSummaryBottomSheet.GuidelineInfo -> VoluntaryFlightChangeGuidelineBottomSheet()
            }
        },
        onDismissBottomSheet = {
            screenState.hideModalSheet()
        },
    ) {
        VoluntaryFlightChangeSummaryContent(
            modifier = Modifier
                .background(ibColorGrey100)
                .fillMaxSize(),
            uiState = viewState,
            onAction = { action ->
                when (action) {
                    VoluntaryChangeSummaryActions.OnBackPressed -> onBack()

                    // Opening the guideline sheet only records the sheet type in screen state; the
                    // sheet content above reads that value.
                    VoluntaryChangeSummaryActions.OpenGuidelineBottomSheet ->
                        screenState.showModalSheet(FlightChangeSummaryBottomSheet.GuidelineInfo)

                    is VoluntaryChangeSummaryActions.GoToFlightCompleteInfo ->
                        goToFlightCompleteInfo(action.screenModel)

                    // Terms and continue are not navigated here; the view model handles them, and
                    // any resulting navigation arrives through the event flow.
                    VoluntaryChangeSummaryActions.OnTermsAndConditionsClicked ->
                        viewModel.onTermAndConditionsClicked()

                    VoluntaryChangeSummaryActions.OnContinueClicked ->
                        viewModel.onContinueClicked()

                    is VoluntaryChangeSummaryActions.GoToPriceBreakDown ->
                        gotoPriceBreakDown(action.screenModel)
                }
            },
        )
    }

    // Composed after the sheet host so the loading dialog draws above it while viewState.loading
    // is true.
    if (viewState.loading) {
        LoadingDialogScreen()
    }

    // The alert stays visible while show is true; resetting the error state on dismiss hides it on
    // the next recomposition.
    if (screenState.alertState.value.show) {
        val alertState = screenState.alertState.value

        CustomAlert(
            title = alertState.title,
            message = alertState.message,
            checkMessage = alertState.checkMessage,
            onDismissRequest = { screenState.resetErrorState() },
        )
    }
}
