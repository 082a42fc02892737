/*
 * Shows the air shuttle flights a passenger can change to on the selected date and lets them pick
 * one. AirShuttleCloseSelectionFlights reads the view model's uiState, keeps the morning/afternoon
 * filter and the info-alert flag locally, derives the visible flight list and passes it all to the
 * stateless screen; choices go back as UiEvent values, and view model events lead to onFinish or
 * onSegmentSelected. The screen shares one sheet state and one selected-flight holder between the
 * list items and the confirmation bottom sheet, whose confirm button hands the holder to
 * confirmFlightSelection.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.utils.extension.toSelectedFormat
import com.quanorex.android.common.core_ui.components.loading.LoadingDialog
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.labelSmall
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import com.quanorex.android.presentation.components.flight.FlightAvailableModel
import kotlinx.coroutines.launch

@Composable
fun AirShuttleCloseSelectionFlights(
    viewModel: AirShuttleViewModel = hiltViewModel(),
    onFinish: () -> Unit,
    onSegmentSelected: (FlightAvailableModel) -> Unit,
    onBack: () -> Unit,
) {
    // System back calls onBack, the same callback the top bar back button receives.
    BackHandler(onBack = onBack)
    // Confirming a changed flight ends in NavigateToMMB once the order is updated.
    LaunchedEffect(viewModel) {
        // Keyed on viewModel, so collection restarts only for a new view model instance and stops
        // when this leaves composition.
        viewModel.event.collect {
            handleSelectionFlightsEvent(it, goToMMB = onFinish, goToDangerousItems = onSegmentSelected)
        }
    }
    val modelState by viewModel.uiState.collectAsState()
    // Plain remember, so the filter and the info flag go back to ALL_DAY and false when this
    // composable is recreated.
    var moment by remember { mutableStateOf(Moment.ALL_DAY) }
    var showInfo by remember { mutableStateOf(false) }
    // One dialog at a time: loading wins over an error, and an error over the info alert; the
    // screen below is composed in every case.
    if (modelState.loading) {
        LoadingDialog()
    } else if (modelState.error != Error.NoError) {
        // Shown for as long as uiState.error is not NoError; dismissing only sends AcceptError.
        CustomAlert(
            message = getErrorMessage(modelState.error),
            onDismiss = { viewModel.setUiEvent(UiEvent.AcceptError) }
        )
    } else if (showInfo) {
        // Local only: dismissing clears showInfo without telling the view model.
        CustomAlert(
            message = stringResource(R.string.alert_message_air_shuttle_info),
            onDismiss = { showInfo = false }
        )
    }
    // The change-flight search keys availableFlights by "MORNING" / "AFTERNOON"; all day shows both.
    val flights = when (moment) {
        // For example, MORNING [10:00, 08:00] and AFTERNOON [15:00] give [08:00, 10:00, 15:00]; a
        // moment whose key is missing gives an empty list.
        Moment.ALL_DAY -> modelState.availableFlights.values.flatten()
            .sortedBy { it.departureDateTime }
        else -> modelState.availableFlights[moment.name] ?: emptyList()
    }
    // A null selectedDate turns both date labels into empty strings.
    AirShuttleCloseSelectionFlightsScreen(
        flights = flights,
        selectedDate = modelState.selectedDate?.toSelectedFormat(
            DateExtension.DateFormat.DAY_MONTH_SPACE_SEPARATED
        ) ?: "",
        selectedWeekDay = modelState.selectedDate?.toSelectedFormat(
            DateExtension.DateFormat.SHORT_WEEK_DAY
        ) ?: "",
        moment = moment,
        onSelectChangeFlight = { viewModel.setUiEvent(UiEvent.ConfirmChangeFlight(it)) },
        onClickInfo = { showInfo = true },
        onCheckboxClick = { moment = it },
        onBackPressed = onBack
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AirShuttleCloseSelectionFlightsScreen(
    flights: List<FlightAvailableModel>,
    selectedDate: String,
    selectedWeekDay: String,
    moment: Moment,
    onSelectChangeFlight: (FlightAvailableModel) -> Unit,
    onClickInfo: () -> Unit,
    onCheckboxClick: (Moment) -> Unit,
    onBackPressed: () -> Unit = {},
) {
    // Starts hidden; FlightItem and the bottom sheet receive this same state, so both act on one
    // sheet.
    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    // Tied to this composition; showing and hiding the sheet are suspend calls and run in it.
    val scope = rememberCoroutineScope()
    // The flight behind the sheet, null until set; the sheet receives its flightSegmentModel, or
    // null.
    val flightSegment: MutableState<FlightAvailableModel?> = remember { mutableStateOf(null) }

    // Cancel only hides the sheet and leaves flightSegment as it was; confirm passes sheet,
    // callback and holder to confirmFlightSelection.
    BottomSheetSelector(
        sheetState = sheetState,
        flightSegment = flightSegment.value?.flightSegmentModel,
        onClickConfirm = {
            scope.launch { confirmFlightSelection(sheetState, onSelectChangeFlight, flightSegment) }
        },
        onClickCancel = { scope.launch { sheetState.hide() } }
    ) {
        Column {
            TopAppBar(
                backgroundColor = ibColorGrey100,
                elevation = 0.dp
            ) {
                TopInfoBar(onBackPressed = onBackPressed)
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ibColorGrey100)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) takes the free width and pushes the info button to the row's end.
                Text(
                    text = "$selectedWeekDay, $selectedDate",
                    modifier = Modifier.weight(1f),
                    style = labelSmall
                )
                IconButton(onClick = onClickInfo) {
                    Icon(imageVector = Icons.Default.Info, contentDescription = null)
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ibColorGrey100),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The three boxes act as one choice: a box is checked only when its value equals
                // moment, and MomentCheckbox ignores the new checked flag and reports its own
                // value, so clicking the checked box leaves it checked.
                MomentCheckbox(R.string.label_schedule_all, Moment.ALL_DAY, moment, onCheckboxClick)
                MomentCheckbox(R.string.label_morning, Moment.MORNING, moment, onCheckboxClick)
                MomentCheckbox(R.string.label_afternoon, Moment.AFTERNOON, moment, onCheckboxClick)
            }
            LazyColumn(
                modifier = Modifier.fillMaxWidth()
            ) {
                // FlightItem receives the whole list and an index rather than a single flight.
                items(count = flights.size) { index ->
                    FlightItem(
                        index = index,
                        items = flights,
                        scope = scope,
                        sheetState = sheetState,
                        flightSegment = flightSegment
                    )
                }
            }
        }
    }
}

@Composable
private fun MomentCheckbox(
    labelId: Int,
    value: Moment,
    selected: Moment,
    onCheckboxClick: (Moment) -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(
            checked = value == selected,
            onCheckedChange = { onCheckboxClick(value) }
        )
        Text(text = stringResource(labelId), style = labelSmall)
    }
}
