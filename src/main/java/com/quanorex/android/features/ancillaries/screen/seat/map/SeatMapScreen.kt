/*
 * Renders the seat map screen for one flight segment by tying a SeatMapViewModel's state and
 * one-off events to a bottom sheet held in PassengerSeatMapState. Events from the view model
 * choose which sheet opens (seat selection, deselection, replacement, legend or missing seats), or
 * they trigger navigation, alerts or the 360 view link. Sheet buttons call back into the view
 * model and then hide the sheet. Before hiding, they set the state's actionOnHide flag, so a
 * watcher on the sheet value can tell a button close from a swipe or back dismissal and undo the
 * pending seat only in the second case.
 */
package com.quanorex.android.features.ancillaries.screen.seat.map

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomAppBarDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.UrlUtils
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomBottomSheet
import com.quanorex.android.common.core_ui.components.deprecated.pricebreakdown.BottomSheetPriceBreakDown
import com.quanorex.android.common.core_ui.components.footer.PriceFooter
import com.quanorex.android.common.core_ui.components.footer.PriceFooterModel
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.theme.dimenSemiRegular
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.urlextension.openUrl
import com.quanorex.android.features.ancillaries.screen.seat.map.components.selection.BottomSheetActionMessage
import com.quanorex.android.features.ancillaries.screen.seat.map.components.selection.BottomSheetSeatMapLegend
import com.quanorex.android.features.ancillaries.screen.seat.map.components.selection.BottomSheetSeatSelection
import kotlinx.coroutines.flow.collectLatest

/**
 * The viewModel and state defaults come from Hilt and rememberSeatMapState. onBack's flag is false
 * for an ordinary back and true only after an expired-session alert is dismissed.
 */
@Composable
internal fun SeatMapScreen(
    viewModel: SeatMapViewModel = hiltViewModel(),
    state: PassengerSeatMapState = rememberSeatMapState(),
    onConfirmation: () -> Unit,
    onBack: (cleanBackStack: Boolean) -> Unit,
) {
    // Each new view model state recomposes the top bar, footer, sheets and map from this one
    // snapshot.
    val viewState by viewModel.state.collectAsState()


    // Holds the passenger name carried by a DeselectSeat or ReplaceSeat event, so those sheets can
    // show whose seat is affected. It is remembered across recompositions but lost when the screen
    // leaves composition.
    var selectedPassengerName by remember { mutableStateOf("") }

    // Back first closes any open sheet. Only when no sheet is visible does it leave the screen,
    // without cleaning the back stack.
    BackHandler {
        when {
            state.isModalSheetVisible() -> state.hideModalSheet()
            else -> onBack(false)
        }
    }


    // Keyed on the event flow, so collection restarts only if the flow instance changes.
    // collectLatest cancels a still-running handler when a newer event arrives.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest {
            when (it) {
                is SeatMapViewModel.Event.CustomAlert -> state.showErrorState(it.model)
                is SeatMapViewModel.Event.GoBack -> onBack(false)
                is SeatMapViewModel.Event.MissingSeats -> state.showModalSheet(
                    SeatMapBottomSheetSelection.MISSING_SEAT_SELECTIONS
                )

                is SeatMapViewModel.Event.SeatSelection -> {
                    // Clears a name left by an earlier deselect or replace event. The selection
                    // sheet itself always passes an empty name.
                    selectedPassengerName = ""
                    state.showModalSheet(SeatMapBottomSheetSelection.SEAT_SELECTION)
                }

                is SeatMapViewModel.Event.ShowLegend -> state.showModalSheet(SeatMapBottomSheetSelection.LEGEND)
                is SeatMapViewModel.Event.DeselectSeat -> {
                    selectedPassengerName = it.name
                    state.showModalSheet(SeatMapBottomSheetSelection.SEAT_DESELECTION)
                }

                is SeatMapViewModel.Event.ReplaceSeat -> {
                    selectedPassengerName = it.name
                    state.showModalSheet(SeatMapBottomSheetSelection.SEAT_REPLACE)
                }

                // OnConfirm is matched by equality rather than by type, because the branch has no
                // is check.
                SeatMapViewModel.Event.OnConfirm -> onConfirmation()
                is SeatMapViewModel.Event.ShowLayout360 -> {
                    // The base link comes from a string resource. UrlUtils.constructUriURL adds
                    // the event's layout under the key ac and its seat under the key cabin, and
                    // the result is opened with the state's context.
                    val uptate360Url = state.context.getString(R.string.link_explore_your_seat)
                    val url = UrlUtils.constructUriURL(
                        uptate360Url,
                        mapOf("ac" to it.layout, "cabin" to it.seat)
                    ).toString()
                    state.context.openUrl(url)
                }
            }
        }
    }

    // Runs each time the sheet settles on a new value, and acts only once it is Hidden. It relies
    // on modalSheetType still holding the type of the sheet that just closed. For example, Accept
    // sets actionOnHide to true before hiding, so no delete happens. A swipe down leaves the flag
    // false, so deleteSelectedPassengerSeat runs. The flag is then reset so the next hide is
    // judged afresh.
    LaunchedEffect(state.modalSheetState.currentValue) {
        if (state.modalSheetState.currentValue == SheetValue.Hidden) {
            when (state.modalSheetType.value) {
                SeatMapBottomSheetSelection.SEAT_SELECTION,
                SeatMapBottomSheetSelection.SEAT_DESELECTION,
                SeatMapBottomSheetSelection.SEAT_REPLACE -> {
                    if (state.actionOnHide.value.not()) {
                        viewModel.deleteSelectedPassengerSeat()
                    }
                    state.actionOnHide.value = false
                }

                else -> {}
            }
        }
    }

    // The top bar falls back to empty codes and times when there is no segment. plusDays is 1
    // whenever the departure and arrival day-of-month differ (day 14 at 23:10 to day 15 at 01:05
    // gives 1, and so does day 31 to day 1), and 0 when both are null. The footer continues with
    // shouldShowPendingPassengers true, unlike the missing-seats sheet. The sheet takes only the
    // top inset, while the map content takes the full padding.
    Scaffold(
        topBar = {
            val segment = viewState.segment
            val flight = segment?.flight ?: Pair("", "")
            val departureTime = segment?.departureDate?.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE).orEmpty()
            val arrivalTime = segment?.arrivalDate?.toSelectedFormat(DateExtension.TimeFormat.HOUR_MINUTE).orEmpty()
            val currentDay = segment?.departureDate?.dayOfMonth
            val nextDay = segment?.arrivalDate?.dayOfMonth
            SeatMapTopBar(
                airportsCodes = flight,
                departureTime = departureTime,
                arrivalTime = arrivalTime,
                style = CustomTopBarStyle.FlatGray,
                plusDays = if (currentDay != nextDay) 1 else 0,
                onBackPressed = { onBack(false) }
            )
        },
        bottomBar = {
            PriceFooter(
                modifier = Modifier.windowInsetsPadding(BottomAppBarDefaults.windowInsets),
                model = PriceFooterModel(
                    enabled = true,
                    price = UiText.DynamicString(viewState.priceBreakDown.totalToShow.total),
                    text = UiText.StringResource(R.string.button_continue)
                ),
                onButtonClick = { viewModel.onContinueClick(shouldShowPendingPassengers = true) }
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { paddingValues ->
        CustomBottomSheet(
            modifier = Modifier.padding(top = paddingValues.calculateTopPadding()),
            sheetState = state.modalSheetState,
            sheetShape = RoundedCornerShape(
                topStart = dimenSemiRegular,
                topEnd = dimenSemiRegular
            ),
            onDismissBottomSheet = { state.hideModalSheet() },
            bottomSheetContent = {
                when (state.modalSheetType.value) {
                    // Drawn only while a selected seat exists, with both the deselect and replace
                    // flags off. Cancel already deletes the pending seat itself, so setting
                    // actionOnHide first stops the hide watcher from deleting it a second time.
                    // The flag must be set before hideModalSheet, so it is in place when the
                    // watcher checks it.
                    SeatMapBottomSheetSelection.SEAT_SELECTION ->
                        viewState.selectedSeat?.let { seat ->
                            BottomSheetSeatSelection(
                                seatSpecification = seat,
                                name = "",
                                isDeselectSeat = false,
                                isReplaceSeat = false,
                                layoutSeat3D = viewState.layoutSeat3D,
                                onClick360 = viewModel::on360ViewClicked,
                                onAccept = {
                                    viewModel.confirmSeat()
                                    state.actionOnHide.value = true
                                    state.hideModalSheet()
                                },
                                onCancel = {
                                    viewModel.deleteSelectedPassengerSeat()
                                    state.actionOnHide.value = true
                                    state.hideModalSheet()
                                }
                            )
                        }

                    // Closing this sheet only hides it. Its type is not among those the hide
                    // watcher handles, so no seat is deleted.
                    SeatMapBottomSheetSelection.PRICE_BREAKDOWN ->
                        BottomSheetPriceBreakDown(
                            priceBreakDownModel = viewState.priceBreakDown,
                            onCloseClick = { state.hideModalSheet() }
                        )

                    // The legend sheet has no callbacks and is closed only by a dismissal, back
                    // press or swipe.
                    SeatMapBottomSheetSelection.LEGEND ->
                        BottomSheetSeatMapLegend()

                    // Accept hides the sheet and then continues with shouldShowPendingPassengers
                    // false, unlike the footer button, which passes true. Cancel just hides the
                    // sheet.
                    SeatMapBottomSheetSelection.MISSING_SEAT_SELECTIONS ->
                        BottomSheetActionMessage(
                            title = stringResource(R.string.label_missing_seat_selection),
                            acceptText = stringResource(R.string.button_continue),
                            cancelText = stringResource(R.string.button_cancel),
                            onAccept = {
                                state.hideModalSheet()
                                viewModel.onContinueClick(shouldShowPendingPassengers = false)
                            },
                            onCancel = { state.hideModalSheet() }
                        )

                    // Shows the name captured from the DeselectSeat event. Accept calls
                    // onSeatDeselected, and Cancel drops the pending seat. Both set actionOnHide
                    // before hiding, for the same reason as in the selection sheet.
                    SeatMapBottomSheetSelection.SEAT_DESELECTION ->
                        viewState.selectedSeat?.let { seat ->
                            BottomSheetSeatSelection(
                                seatSpecification = seat,
                                name = selectedPassengerName,
                                isDeselectSeat = true,
                                layoutSeat3D = viewState.layoutSeat3D,
                                onClick360 = viewModel::on360ViewClicked,
                                onAccept = {
                                    viewModel.onSeatDeselected()
                                    state.actionOnHide.value = true
                                    state.hideModalSheet()
                                },
                                onCancel = {
                                    viewModel.deleteSelectedPassengerSeat()
                                    state.actionOnHide.value = true
                                    state.hideModalSheet()
                                }
                            )
                        }

                    // Shows the name captured from the ReplaceSeat event. Accept calls
                    // replacePassengerSeat, and Cancel drops the pending seat. Both set the flag
                    // before hiding so that the hide watcher does not delete the seat again.
                    SeatMapBottomSheetSelection.SEAT_REPLACE ->
                        viewState.selectedSeat?.let { seat ->
                            BottomSheetSeatSelection(
                                seatSpecification = seat,
                                name = selectedPassengerName,
                                isReplaceSeat = true,
                                layoutSeat3D = viewState.layoutSeat3D,
                                onClick360 = viewModel::on360ViewClicked,
                                onAccept = {
                                    viewModel.replacePassengerSeat()
                                    state.actionOnHide.value = true
                                    state.hideModalSheet()
                                },
                                onCancel = {
                                    viewModel.deleteSelectedPassengerSeat()
                                    state.actionOnHide.value = true
                                    state.hideModalSheet()
                                }
                            )
                        }
                }
            },
            content = {
                viewState.map?.takeIf { viewState.segment != null }?.let {
                    // Drawn only when both a map and a segment are present. Passenger, seat and
                    // legend taps go straight to the view model.
                    SeatMapContent(
                        modifier = Modifier.padding(paddingValues),
                        viewModelState = viewState,
                        onPassengerSelected = viewModel::onSelectedPassenger,
                        onSelectedSeat = viewModel::onSelectedSeat,
                        onLegendClick = viewModel::onLegendClick
                    )
                }
                state.errorState.value?.let {
                    // The alert appears whenever the state holds an error. On dismissal, the alert
                    // type is read from the captured model, and then the error is cleared. An
                    // expired session leaves with the back stack cleaned.
                    CustomUiAlert(
                        model = UiAlertModel(
                            title = it.title,
                            message = it.message
                        ),
                        onDismissRequest = {
                            val isSessionExpired = it.type == UiAlertType.EXPIRED_SESSION
                            state.resetErrorState()
                            if (isSessionExpired) onBack(true)
                        }
                    )
                }
            }
        )
    }

    // The loading dialog is placed after the Scaffold, so it draws above the map and sheets while
    // the view model reports loading.
    if (viewState.loading) LoadingDialogScreen()
}

@PreviewLightDark
@Composable
internal fun SeatMapScreenPrev() {
    IberiaTheme {
    }
}
