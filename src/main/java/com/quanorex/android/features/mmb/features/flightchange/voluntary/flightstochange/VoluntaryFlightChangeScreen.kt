/*
 * Builds the screen for picking which flights to change in a voluntary flight change, tying a view
 * model to a scaffold, a shared bottom sheet and an alert. The view model supplies the UI state
 * and a stream of one-off events. Actions from the content either go to the view model or open one
 * of three kinds of sheet through screenState, which holds the sheet's visibility, which sheet is
 * shown and the alert state. Date picks from the calendar sheet go back to the view model under
 * the slice id they were opened for. Then the sheet closes, and a later continue event moves on to
 * the offers.
 */
package com.quanorex.android.features.mmb.features.flightchange.voluntary.flightstochange

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomBottomSheet
import com.quanorex.android.common.core_ui.components.bottomsheets.calendar.CalendarBottomSheet
import com.quanorex.android.common.core_ui.components.bottomsheets.fareinfo.BottomSheetExtraFareInfo
import com.quanorex.android.common.core_ui.components.bottomsheets.fareinfo.FareInfoModel
import com.quanorex.android.common.core_ui.components.bottomsheets.flightchange.VoluntaryFlightChangeGuidelineBottomSheet
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.customcalendar.model.CalendarType
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.model.AvailabilityScreenModel
import com.quanorex.android.common.core_ui.theme.dimenSemiRegular
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.features.mmb.common.CustomAlert
import kotlinx.coroutines.flow.collectLatest

/**
 * Screen to select the flights to change; continues to the offers with the chosen availability.
 */
@Composable
internal fun VoluntaryFlightChangeScreen(
    viewModel: VoluntaryFlightChangeViewModel = hiltViewModel(),
    screenState: VoluntaryFlightChangeState = rememberVoluntaryFlightChangeState(),
    onContinueToOffers: (AvailabilityScreenModel) -> Unit,
    onBack: () -> Unit
) {
    // Reading through collectAsState recomposes the screen on every emission, so the content and
    // the loading flag below always reflect the latest view model state.
    val uiState by viewModel.uiState.collectAsState()

    // System back closes an open sheet first and leaves the screen only when no sheet is visible.
    // The top bar's back button calls onBack directly without this check.
    BackHandler {
        if (screenState.isModalSheetVisible) {
            screenState.hideModalSheet()
        } else {
            onBack()
        }
    }

    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // Runs only on ON_CREATE. Other lifecycle events, such as resuming after returning
                // from the offers, do not trigger initialization again.
                viewModel.initialization()
            }
            else -> {}
        }
    }

    // Keyed on the event flow itself, so collection starts once and restarts only if the view
    // model exposes a different flow instance. collectLatest cancels an unfinished handler when a
    // newer event arrives.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest { event ->
            when (event) {
                // Missing date selection always shows the same fixed flight-selection message with
                // no custom title.
                VoluntaryFlightChangeViewModel.Event.NoDateSelected -> {
                    screenState.showError(message = R.string.alert_message_voluntary_change_flight_selection)
                }
                is VoluntaryFlightChangeViewModel.Event.CustomAlert -> {
                    // Empty texts from the event fall back to resource strings. For example, a
                    // title of "" with msg "Seat unavailable" shows the generic info title above
                    // "Seat unavailable". If both are empty, the generic error message is shown.
                    val title = event.title.ifEmpty {
                        screenState.context.resources.getString(R.string.alert_title_info)
                    }
                    val msg = event.msg.ifEmpty {
                        screenState.context.resources.getString(R.string.alert_message_generic_error)
                    }
                    screenState.showError(title, msg)
                }
                is VoluntaryFlightChangeViewModel.Event.GoToAvailabilitySelection -> {
                    // Navigation is left to the caller, which receives the availability model
                    // built by the view model.
                    onContinueToOffers(event.availabilityScreenModel)
                }
            }
        }
    }

    Scaffold(
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.label_change_flight),
                    navigationIcon = {
                        BackButton { onBack() }
                    }
                ),
                style = CustomTopBarStyle.FlatWhite
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { paddingValues ->
        CustomBottomSheet(
            modifier = Modifier.padding(top = paddingValues.calculateTopPadding()),
            sheetState = screenState.sheetState,
            sheetShape = RoundedCornerShape(topStart = dimenSemiRegular, topEnd = dimenSemiRegular),
            bottomSheetContent = {
                when (val sheet = screenState.bottomSheet.value) {
                    // The sheet body is chosen from screenState.bottomSheet, so whatever
                    // showModalSheet last stored decides what appears here.
                    FlightChangeBottomSheet.GuidelineInfo -> {
                        VoluntaryFlightChangeGuidelineBottomSheet()
                    }
                    is FlightChangeBottomSheet.CabinConditionsInfo -> {
                        val fareInfo = sheet.cabinInfoModel
                        // The title is built from the cabin fare label with the fare's name
                        // appended at the end. Color and conditions are passed on unchanged from
                        // the sheet's model.
                        val fareInfoModel = FareInfoModel(
                            cabinInfoTitle = UiText.StringConcatenationResource(
                                resId = R.string.label_cabin_fare,
                                type = UiText.StringConcatenationResource.ConcatenationType.End(
                                    fareInfo.name.asComposableString()
                                )
                            ),
                            color = fareInfo.color,
                            conditions = fareInfo.conditions
                        )
                        BottomSheetExtraFareInfo(
                            uiModel = fareInfoModel
                        )
                    }
                    is FlightChangeBottomSheet.CalendarBottomSheetSelection -> {
                        // The calendar receives the sheet state's current enum value as its name
                        // string, rather than the state object.
                        CalendarBottomSheet(
                            modifier = Modifier,
                            state = screenState.sheetState.currentValue.name,
                            calendarType = CalendarType.ONE_DATE_SELECTION,
                            calendarUiModel = sheet.calendarUiModel
                        ) { selectedDates ->
                            viewModel.onSelectedDates(sheet.sliceId, selectedDates)
                            // Hidden only after the dates are handed to the view model, so the
                            // selection is recorded for the slice that opened this calendar.
                            screenState.hideModalSheet()
                        }
                    }
                }
            },
            onDismissBottomSheet = {
                screenState.hideModalSheet()
            }
        ) {
            // Every user action from the content arrives here as a VoluntaryChangeActions value
            // and is routed either to a sheet or to the view model.
            VoluntaryFlightChangeContent(
                modifier = Modifier.padding(paddingValues),
                uiState = uiState
            ) { voluntaryChangeActions ->
                when (voluntaryChangeActions) {
                    VoluntaryChangeActions.OpenGuidelineBottomSheet -> {
                        screenState.showModalSheet(FlightChangeBottomSheet.GuidelineInfo)
                    }
                    is VoluntaryChangeActions.OpenCabinConditions -> {
                        screenState.showModalSheet(FlightChangeBottomSheet.CabinConditionsInfo(voluntaryChangeActions.cabinInfoModel))
                    }
                    VoluntaryChangeActions.OnContinuePressed -> {
                        viewModel.validateAndContinue()
                    }
                    is VoluntaryChangeActions.OpenDatePicker -> {
                        // The view model may have no calendar for this slice. In that case it
                        // returns null and no sheet opens.
                        val model = viewModel.getCalendarModelFor(voluntaryChangeActions.sliceId)
                        if (model != null) {
                            screenState.showModalSheet(FlightChangeBottomSheet.CalendarBottomSheetSelection(voluntaryChangeActions.sliceId, model))
                        }
                    }
                    is VoluntaryChangeActions.DeselectChangeFlight -> {
                        // Deselecting reuses the date-selection entry point with null dates to
                        // clear that slice's choice, without opening any sheet.
                        viewModel.onSelectedDates(voluntaryChangeActions.sliceId, null)
                    }
                }
            }
        }
    }

    // Drawn after the scaffold, so the loading dialog sits on top of both the content and any open
    // sheet.
    if (uiState.loading) {
        LoadingDialogScreen()
    }


    // The alert stays composed while show is true. Its dismiss callback resets the error state,
    // which removes it on the next recomposition.
    screenState.alertState.value.run {
        if (show) {
            CustomAlert(
                title = this.title,
                message = this.message,
                checkMessage = this.checkMessage
            ) {
                screenState.resetErrorState()
            }
        }
    }
}
