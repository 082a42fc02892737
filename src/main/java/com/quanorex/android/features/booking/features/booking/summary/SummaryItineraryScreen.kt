/*
 * Shows the trip summary screen and wires it to its view model and to a screen-state holder. The
 * view model's uiState feeds the content and the price footer, and its one-shot events are turned
 * into a bottom sheet, an alert, or navigation to passengers. The holder `state` owns which sheet
 * is shown and which alert is shown, so the back handler, sheet content and alert all read the
 * same values. Back presses, the top-bar back button and alert buttons become navigation
 * callbacks, while footer and content interactions go to viewModel.onAction.
 */
package com.quanorex.android.features.booking.features.booking.summary

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomAppBarDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.quanorex.android.common.common.R as coreBaseR
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomBottomSheet
import com.quanorex.android.common.core_ui.components.bottomsheets.fareinfo.BottomSheetExtraFareInfo
import com.quanorex.android.common.core_ui.components.bottomsheets.flightinfo.FlightInfoBottomSheet
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.footer.PriceFooter
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.dimenSemiRegular
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.booking.features.booking.summary.SummaryItineraryNavigation.NavigateBack
import com.quanorex.android.features.booking.features.booking.summary.SummaryItineraryNavigation.NavigateBackToSearch
import com.quanorex.android.features.booking.features.booking.summary.SummaryItineraryNavigation.NavigateToPassengers
import com.quanorex.android.features.booking.features.booking.summary.SummaryItineraryState.SummaryModalSheet
import com.quanorex.android.features.booking.features.booking.summary.SummaryItineraryViewModel.Event
import kotlinx.coroutines.flow.collectLatest

/**
 * Both the view model and the state holder have defaults, so callers usually pass only
 * onNavigation; tests or previews can inject their own.
 */
@Composable
fun SummaryItineraryScreen(
    viewModel: SummaryItineraryViewModel = hiltViewModel(),
    state: SummaryItineraryState = rememberSummaryItineraryState(),
    onNavigation: (SummaryItineraryNavigation) -> Unit,
) {
    // Every new UiState emitted by the view model recomposes the content, the footer price and the
    // loading overlay below.
    val uiState by viewModel.uiState.collectAsState()

    // The callback gets every lifecycle event, but only ON_CREATE sends the init analytics action;
    // all other events fall into the Unit branch.
    OnLifecycleEvent { _, event ->
        when (event == Lifecycle.Event.ON_CREATE) {
            true -> viewModel.onAction(SummaryItineraryAction.SendAnalyticsOnInit)
            else -> Unit
        }
    }

    // With a sheet open, one back press only hides it, so the user needs a second press to leave
    // the screen.
    BackHandler {
        when (state.isModalSheetVisible) {
            true -> state.hideModalSheet()
            else -> {
                onNavigation(NavigateBack)
            }
        }
    }

    // Keyed on the event flow itself, so collection restarts only if the view model exposes a
    // different flow instance. With collectLatest, a newer event cancels any handler for the
    // previous one that has not finished.
    LaunchedEffect(key1 = viewModel.event) {
        viewModel.event.collectLatest { event ->
            when (event) {
                is Event.ShowFareInfo -> state.showModalSheet(SummaryModalSheet.FareConditions(event.fareInfo))
                is Event.ShowFlightInfo -> state.showModalSheet(SummaryModalSheet.FlightInfo(event.flightInfoUiModel))
                is Event.ShowUiAlert -> state.showError(event.model)
                is Event.OnContinue -> onNavigation(NavigateToPassengers(event.passengerScreenModel))
            }
        }
    }

    // The scaffold draws around safeDrawing insets, and innerPaddings is applied to both the
    // sheet's top and the content box so neither sits under the bars.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = ibColorGrey100,
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(coreBaseR.string.label_onhold_trip_summary),
                    navigationIcon = {
                        BackButton(
                            onClick = {
                                onNavigation(NavigateBack)
                            }
                        )
                    }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        bottomBar = {
            PriceFooter(
                modifier = Modifier.windowInsetsPadding(BottomAppBarDefaults.windowInsets),
                model = uiState.priceFooterModel,
                onButtonClick = {
                    viewModel.onAction(SummaryItineraryAction.OnContinueClicked)
                }
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) { innerPaddings ->

        CustomBottomSheet(
            modifier = Modifier.padding(top = innerPaddings.calculateTopPadding()),
            sheetState = state.modalSheetState,
            sheetShape = RoundedCornerShape(
                topStart = dimenSemiRegular,
                topEnd = dimenSemiRegular
            ),
            bottomSheetContent = {
                when (val value = state.bottomSheetState.value) {
                    // Empty is the no-sheet value, so the sheet body renders nothing.
                    SummaryModalSheet.Empty -> Unit
                    is SummaryModalSheet.FareConditions -> BottomSheetExtraFareInfo(uiModel = value.fareInfoToShow)
                    is SummaryModalSheet.FlightInfo -> {
                        // Only the flight info sheet gets a close callback here, and it hides the
                        // sheet through the same holder the back handler checks.
                        FlightInfoBottomSheet(
                            uiModel = value.flightInfo,
                            onCloseClick = { state.hideModalSheet() }
                        )
                    }
                }
            },
            content = {
                Box(modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPaddings)) {
                    // Content actions go straight to the view model, the same entry point the
                    // footer button and alerts use.
                    SummaryItineraryContent(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = spacingRegular),
                        uiState = uiState,
                        onAction = viewModel::onAction
                    )

                    // The alert is drawn over the content only while alertState holds a model.
                    // Each button and dismiss path calls hideError to set it back to null.
                    state.alertState.value?.let { value ->

                        CustomUiAlert(
                            value,
                            false,
                            buttons = when (value.type) {
                                // GO_BACK is the only type given custom buttons: cancel and
                                // confirm, each at weight 0.5, so they split the row evenly.
                                UiAlertType.GO_BACK -> {
                                    {
                                        TextButton(
                                            modifier = Modifier.weight(0.5f),
                                            onClick = {
                                                state.hideError()
                                            }
                                        ) {
                                            Text(text = stringResource(id = coreBaseR.string.label_alert_go_back_btn_cancel))
                                        }

                                        // Confirm clears the alert before leaving, so it is not
                                        // still set if the holder outlives this navigation.
                                        TextButton(
                                            modifier = Modifier.weight(0.5f),
                                            onClick = {
                                                state.hideError()
                                                onNavigation(NavigateBackToSearch)
                                            }
                                        ) {
                                            Text(
                                                text = stringResource(id = coreBaseR.string.label_alert_go_back_btn_ok),
                                            )
                                        }
                                    }
                                }

                                // These types pass null buttons, which leaves the button row to
                                // CustomUiAlert's own handling.
                                UiAlertType.FYI, UiAlertType.EXPIRED_SESSION, UiAlertType.ERROR -> null

                                UiAlertType.WITH_CHECK, UiAlertType.CONFIRMATION,
                                UiAlertType.ALERT_OPEN_BROWSER, UiAlertType.BKI_WARNING -> null

                                // An alert model with no type also gets no custom buttons.
                                null -> null
                            },
                            onDismissRequest = {
                                when (value.type) {
                                    // Dismissing an FYI or WITH_CHECK alert counts as accepting
                                    // the advice: the alert is cleared and the view model is told
                                    // to go on with the continue flow.
                                    UiAlertType.FYI, UiAlertType.WITH_CHECK -> {
                                        state.hideError()
                                        viewModel.onAction(SummaryItineraryAction.OnContinueAcceptAdvice)
                                    }

                                    // An expired session always sends the user back to search. The
                                    // alert is cleared only after the navigation call.
                                    UiAlertType.EXPIRED_SESSION -> {
                                        onNavigation(NavigateBackToSearch)
                                        state.hideError()
                                    }

                                    else -> {
                                        // GO_BACK, ERROR and the remaining types just close the
                                        // alert on dismiss, with no action sent.
                                        state.hideError()
                                    }
                                }
                            }
                        )
                    }
                }
            }
        )
    }

    // It is placed after the Scaffold, so the loading dialog draws over the whole screen, sheet
    // and alert included, while uiState.loading is true.
    if (uiState.loading) {
        LoadingDialogScreen()
    }
}
