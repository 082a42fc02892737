/*
 * Shows a Compose screen for choosing a shuttle flight on one of two day tabs, with a bottom sheet
 * that asks the user to confirm the choice. The stateful entry point collects the view model state
 * and shows a loading dialog or an error alert. It keeps the selected day tab locally and passes
 * the stateless screen the flight list stored under that day's heading string. The screen wraps
 * its content in a modal bottom sheet. Tapping a row stores that flight as selected and opens the
 * sheet, and confirming hides the sheet before the flight goes to the caller.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.card.segment.model.FlightSegmentModel
import com.quanorex.android.common.core_ui.components.loading.LoadingDialog
import com.quanorex.android.common.core_ui.theme.dimenSemiRegular
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey200
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorSecondaryGreen
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.labelSmall
import com.quanorex.android.common.core_ui.theme.letterSpacingS
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import com.quanorex.android.presentation.components.flight.FlightAvailableModel
import com.quanorex.android.presentation.components.flight.FlightSegmentContent
import com.quanorex.android.presentation.screens.recommendeddestinations.UnderLine
import kotlinx.coroutines.launch

/**
 * Binds the view model to the stateless screen. Both the system back gesture and the close icon
 * send BackToMMB to the view model first and then call onBackPressed.
 */
@Composable
fun AirShuttleOpenSelectionFlights(
    viewModel: AirShuttleViewModel = hiltViewModel(),
    onClickConfirm: (FlightAvailableModel) -> Unit,
    onBackPressed: () -> Unit,
) {
    // Sends the event before navigating away, the same order as the close icon path further down.
    BackHandler {
        viewModel.setUiEvent(UiEvent.BackToMMB)
        onBackPressed()
    }
    val modelState by viewModel.uiState.collectAsState()
    // The day choice lives only in this composable, not in the view model. Plain remember keeps it
    // only while this composable stays in the composition, and a new composition starts on today
    // again.
    var selectedToday by remember { mutableStateOf(true) }
    // Loading takes priority, so the error alert appears only once loading is false. In both cases
    // the screen below is still composed.
    if (modelState.loading) {
        LoadingDialog()
    } else if (modelState.error != Error.NoError) {
        // The value from getErrorMessage is passed straight through as the alert's message.
        val titleId = getErrorMessage(modelState.error)
        // Dismissing the alert reports AcceptError to the view model. Nothing here clears the
        // error locally.
        CustomAlert(
            message = titleId,
            onDismiss = { viewModel.setUiEvent(UiEvent.AcceptError) }
        )
    }
    // Rows are looked up in availableFlights using the heading string as the key. For example,
    // with selectedToday false the key is headYesterday. A missing key yields an empty list, so
    // the LazyColumn shows no rows.
    AirShuttleOpenSelectionFlightsScreen(
        todayHead = modelState.headToday,
        yesterdayHead = modelState.headYesterday,
        flightAvailableList = if (selectedToday) modelState.availableFlights[modelState.headToday]
            ?: emptyList()
        else
            modelState.availableFlights[modelState.headYesterday] ?: emptyList(),
        today = selectedToday,
        onClickToday = { selectedToday = true },
        onClickYesterday = { selectedToday = false },
        onClickConfirm = onClickConfirm,
        onBackPressed = {
            viewModel.setUiEvent(UiEvent.BackToMMB)
            onBackPressed()
        }
    )
}

/**
 * Stateless layout. All data and callbacks come from the caller, and the only local state is the
 * sheet state and the currently selected flight.
 */
@Composable
fun AirShuttleOpenSelectionFlightsScreen(
    modifier: Modifier = Modifier,
    todayHead: String,
    yesterdayHead: String,
    flightAvailableList: List<FlightAvailableModel>,
    today: Boolean,
    onClickToday: () -> Unit,
    onClickYesterday: () -> Unit,
    onClickConfirm: (FlightAvailableModel) -> Unit,
    onBackPressed: () -> Unit,
) {
    // The sheet starts hidden and is opened only by a row click.
    val modalBottomSheetState =
        rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    val scope = rememberCoroutineScope()
    // remember has no key, so this initial value is computed once from the first list. Later list
    // changes, such as switching day, do not reset it. The value is replaced only when a row is
    // clicked.
    val selectedFlight = remember {
        mutableStateOf(flightAvailableList.firstOrNull())
    }

    // The sheet reads the current selection on each recomposition. With no selection it shows only
    // the drag handle.
    BottomSheetSelector(
        sheetState = modalBottomSheetState,
        flightSegment = selectedFlight.value?.flightSegmentModel,
        onClickConfirm = {
            scope.launch {
                // hide suspends until the sheet is hidden, so the caller's callback runs only
                // after that.
                modalBottomSheetState.hide()
                // If nothing is selected, the sheet closes and the caller is not notified.
                selectedFlight.value?.let { onClickConfirm(it) }
            }
        },
        onClickCancel = {
            scope.launch {
                // Cancelling only closes the sheet and leaves the current selection as it is.
                modalBottomSheetState.hide()
            }
        }
    ) {
        Column {
            // A flat app bar in the same grey as the tab row below, so the two look like one
            // header.
            TopAppBar(
                backgroundColor = ibColorGrey100,
                elevation = 0.dp
            ) {
                TopInfoBar(
                    onBackPressed = onBackPressed
                )
            }
            Column(
                modifier = modifier
            ) {
                HeadInfo(
                    todayName = todayHead,
                    yesterdayName = yesterdayHead,
                    selectedToday = today,
                    onClickToday = onClickToday,
                    onClickYesterday = onClickYesterday
                )
                // Rows are built by index over the list passed in. Each click reads the flight at
                // that index when the click happens.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    items(
                        count = flightAvailableList.size,
                    ) { it ->
                        AirShuttleOpenItem(
                            modifier = Modifier,
                            model = flightAvailableList[it].flightSegmentModel,

                            onClick = {
                                scope.launch {
                                    // The selection is set before show, so the sheet opens with
                                    // this row's segment.
                                    selectedFlight.value = flightAvailableList[it]
                                    modalBottomSheetState.show()
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Two tabs of equal width. Their focus flags are complementary, so exactly one tab is highlighted
 * at a time.
 */
@Composable
private fun HeadInfo(
    todayName: String,
    yesterdayName: String,
    selectedToday: Boolean,
    onClickToday: () -> Unit,
    onClickYesterday: () -> Unit,
) {
    Row(
        modifier = Modifier
            .background(ibColorGrey100),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // One weight(1f) modifier is shared by both tabs, which splits the row into equal halves.
        val modifier = Modifier.weight(1f)
        HeadActionDay(
            modifier = modifier,
            text = todayName,
            focus = selectedToday,
            onClick = onClickToday,
        )
        HeadActionDay(
            modifier = modifier, text = yesterdayName, focus = !selectedToday,
            onClick = onClickYesterday,
        )
    }
}

/**
 * The Box draws the title on top of the icon. Because the title fills the whole width, it is
 * centred across the full bar, not just the space to the right of the icon.
 */
@Composable
fun TopInfoBar(onBackPressed: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth(1f),
        contentAlignment = Alignment.CenterStart
    ) {
        IconButton(
            onClick = onBackPressed
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                modifier = Modifier
            )
        }
        // uppercase() uses the device's default locale.
        Text(
            text = stringResource(R.string.title_select_flight).uppercase(),
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = labelSmall.copy(
                letterSpacing = letterSpacingS,
            )
        )
    }
}

/**
 * Material Modal Bottom Sheet Selector
 */
@Composable
fun BottomSheetSelector(
    sheetState: ModalBottomSheetState,
    flightSegment: FlightSegmentModel?,
    onClickConfirm: () -> Unit,
    onClickCancel: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Puts the confirmation dialog in the sheet slot and the screen in the content slot. Only the
    // sheet's top corners are rounded.
    ModalBottomSheetLayout(
        sheetContent = {
            ConfirmedFlightDialog(
                flightSegment = flightSegment,
                onClickConfirm = onClickConfirm,
                onClickCancel = onClickCancel
            )
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        content = content
    )
}

/**
 * Preview with a hidden sheet and an empty body, which renders just the empty content.
 */
@Composable
@Preview
private fun ScheduleTopBarPreview() {
    IberiaTheme {
        BottomSheetSelector(
            sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
            flightSegment = null,
            onClickCancel = { },
            onClickConfirm = { }) {
            Column { }
        }
    }
}

/**
 * Preview with a null segment, so only the grey drag handle appears.
 */
@Composable
@Preview
fun ConfirmedFlightDialogPreview() {
    IberiaTheme {
        ConfirmedFlightDialog(
            flightSegment = null,
            onClickConfirm = { },
            onClickCancel = { }
        )
    }
}

/**
 * A single day tab. Focus sets the text colour (red when focused, grey otherwise) and decides
 * whether the underline is drawn.
 */
@Composable
fun HeadActionDay(
    modifier: Modifier,
    text: String,
    focus: Boolean,
    onClick: () -> Unit,
) {
    val color = if (focus) ibColorPrimaryRed500 else ibColorGrey600
    Column(
        modifier = modifier.clickable(onClick = onClick),
    ) {
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 28.dp),
            textAlign = TextAlign.Center,
            style = labelSmall.copy(color = color)
        )
        // The underline appears only under the focused tab.
        if (focus) UnderLine()
    }
}

/**
 * Sheet body limited to half the available height. The modifier parameter styles the inner details
 * column, not the outer container.
 */
@Composable
internal fun ConfirmedFlightDialog(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(
        horizontal = 0.dp,
        vertical = 0.dp
    ),
    flightSegment: FlightSegmentModel?,
    onClickConfirm: () -> Unit,
    onClickCancel: () -> Unit,
) {
    // The outer column uses a fresh Modifier, so padding comes only from paddingValues (zero by
    // default) plus the top spacing.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.5f)
            .padding(paddingValues)
            .padding(top = dimenSemiRegular)
    ) {
        // A 48 by 4 dp pill used as the sheet's drag handle.
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clip(CircleShape)
                .width(48.dp)
                .height(4.dp)
                .background(Color.LightGray)
        )
        // With a null segment nothing beyond the handle is drawn, so no confirm or back buttons
        // appear either.
        if (flightSegment != null)
            Column(
                modifier = modifier.padding(
                    start = 15.dp,
                    top = 20.dp,
                    end = 16.dp
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    modifier = Modifier
                        .width(32.dp)
                        .height(23.dp),
                    painter = painterResource(R.drawable.ic_tick),
                    tint = ibColorSecondaryGreen, contentDescription = null
                )
                Text(
                    modifier = Modifier.padding(top = 10.dp),
                    text = stringResource(R.string.label_shuttle_selected_flight),
                    style = headlineMedium,
                )
                Card(
                    modifier = Modifier.padding(top = 22.dp, bottom = 33.dp),
                    shape = RectangleShape,
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = 1.dp
                    ),
                    border = BorderStroke(width = 1.dp, color = ibColorGrey200)
                ) {
                    // Draws the selected flight's segment inside a flat bordered card.
                    FlightSegmentContent(flightSegmentModel = flightSegment)
                }
                // In the screen, this callback hides the sheet and then hands the selected flight
                // to the caller.
                ColoredButton(
                    text = stringResource(R.string.button_shuttle_confirm_flight),
                    onClick = onClickConfirm
                )
                // Maps to onClickCancel, which in the screen only hides the sheet.
                TextButton(onClick = onClickCancel) {
                    Text(text = stringResource(R.string.button_back))
                }
            }
    }
}
