package com.quanorex.android.features.ancillaries.screen.seat.selector

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomBottomSheet
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.deprecated.pricebreakdown.BottomSheetPriceBreakDown
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.dimenSemiRegular
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.common.entities.ancillaries.seat.SegmentPassengersSeatModel
import com.quanorex.android.domain.common.entities.seat.SeatMapModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Main entry point for the Passenger Seat Assignment screen.
 *
 * This composable acts as the container and coordinator for the feature. It is responsible for:
 * * Initializing the ViewModel and the UI State.
 * * Handling navigation events (Back, Seat Map, Confirmation) via the ViewModel's event flow.
 * * Managing global UI components such as Alerts, Bottom Sheets (Price Breakdown), and Loaders.
 * * Setting up the screen structure (TopBar and Scaffold).
 *
 * @param viewModel The ViewModel containing the business logic and sealed class events.
 * @param state The UI state holder for the bottom sheet and the error alert.
 * @param shouldRefresh Flag to refresh the ancillary summary when it is true.
 * @param onBackClick Callback for back navigation.
 * @param navigateToSeatMap Callback to open the seat map for a specific passenger/segment.
 * @param onConfirmationSeats Callback invoked when the seats are confirmed.
 */
@Composable
fun PassengerSeatAssignmentScreen(
    viewModel: PassengerSeatAssignmentViewModel = hiltViewModel(),
    state: PassengerSeatAssignmentState = rememberPassengerSeatAssignmentState(),
    shouldRefresh: Boolean,
    onBackClick: () -> Unit,
    navigateToSeatMap: (SeatMapModel, SegmentPassengersSeatModel, String) -> Unit,
    onConfirmationSeats: () -> Unit,
) {
    // The state is read through .value in several places below, so any change in the ViewModel
    // state recomposes the whole screen.
    val uiState = viewModel.state.collectAsState()

    // System back closes the price-breakdown sheet first, if it is showing, and only leaves the
    // screen when no sheet is visible. The top-bar back button and the GoBack event call
    // onBackClick directly and skip this check.
    BackHandler {
        if (state.isModalSheetVisible()) {
            state.hideModalSheet()
        } else {
            onBackClick()
        }
    }

    // Keyed on the flag, so the refresh runs on first composition when it is true and again only
    // when the value changes back to true; a false value does nothing.
    LaunchedEffect(shouldRefresh) {
        if (shouldRefresh) viewModel.refreshAncillarySummary()
    }

    // Real-time event observation
    // Use LaunchedEffect to bridge Flow events with Compose side effects (navigation, alerts).
    LaunchedEffect(viewModel.event) {
        // collectLatest cancels handling of an earlier event when a newer one arrives. Every
        // branch here makes a plain callback, so each event is still handled in full. Collection
        // restarts only if the event flow instance changes.
        viewModel.event.collectLatest { event ->
            when (event) {
                is PassengerSeatAssignmentViewModel.Event.CustomAlert -> {
                    // Only empty strings fall back to the generic info title and error message; a
                    // blank but non-empty text is shown as it is.
                    state.showErrorState(
                        title = event.title.ifEmpty { state.context.resources.getString(com.quanorex.android.common.common.R.string.alert_title_info) },
                        message = event.msg.ifEmpty { state.context.resources.getString(com.quanorex.android.common.common.R.string.alert_message_generic_error) }
                    )
                }

                // Navigates back at once, even if the price-breakdown sheet is open.
                PassengerSeatAssignmentViewModel.Event.GoBack -> {
                    onBackClick()
                }

                is PassengerSeatAssignmentViewModel.Event.ConfirmSeats -> {
                    onConfirmationSeats()
                }

                is PassengerSeatAssignmentViewModel.Event.GoToSeatMap -> {
                    navigateToSeatMap(
                        event.seatMapModel,
                        event.segment,
                        event.flowId
                    )
                }
            }
        }
    }

    // UI structure (Scaffold)
    // Setup the application bar and global layout scaffolding.
    Scaffold(
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(
                        com.quanorex.android.common.common.R.string.label_seats
                    ),
                    navigationIcon = { BackButton(onClick = { onBackClick() }) }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) { innerPadding ->
        // Global components (Bottom Sheet)
        // Wraps the content to allow the price breakdown to slide over the main UI.
        CustomBottomSheet(
            modifier = Modifier.padding(top = innerPadding.calculateTopPadding()),
            sheetState = state.modalSheetState,
            sheetShape = RoundedCornerShape(
                topStart = dimenSemiRegular,
                topEnd = dimenSemiRegular
            ),
            bottomSheetContent = {
                BottomSheetPriceBreakDown(
                    priceBreakDownModel = uiState.value.priceBreakDown,
                    onCloseClick = { state.hideModalSheet() }
                )
            },
            dragHandleType = null,
            onDismissBottomSheet = {}
        ) {
            // Main content and overlays
            PassengerSeatAssignmentContent(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .background(ibColorGrey100),
                slices = uiState.value.seatAssignmentUiModel,
                viewModelState = uiState.value,
                showPriceBreakDown = { state.showModalSheet() },
                addOrChangeSeatClick = { segment ->
                    viewModel.getSeatMap(segment)
                },
                onContinueClick = {
                    viewModel.onContinueClicked()
                }
            )

            // Conditional error alert
            if (state.errorState.value.show) {
                // Built from errorState on every recomposition while show is true. It stays on
                // screen until the positive action resets the state.
                val alert = UiAlertModel(
                    title = state.errorState.value.title.asUiText(),
                    message = state.errorState.value.message.asUiText()
                )

                CustomUiAlert(
                    model = alert,
                    onDismissRequest = { state.resetErrorState() }
                )
            }
        }
    }

    // Loading dialog for async operations
    if (uiState.value.loading) {
        // Drawn outside the Scaffold, so the loader covers the top bar as well as the content
        // while loading is true.
        LoadingDialogScreen()
    }
}

/**
 * Preview of the complete Seat Assignment screen.
 */
@Preview(showBackground = true)
@Composable
fun PassengerSeatAssignmentScreenPrev() {
    IberiaTheme {
        // shouldRefresh is true, so the first composition of this preview also requests the
        // summary refresh.
        PassengerSeatAssignmentScreen(shouldRefresh = true, onBackClick = {},
            navigateToSeatMap = { _, _, _ -> }, onConfirmationSeats = {})
    }
}
