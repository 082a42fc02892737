/*
 * Builds the seat assignment screen from a view model's state flow, its one-shot event flow, and a
 * screen-local state holder. The collected state fills the slice list and the price breakdown
 * sheet. Events turn into navigation callbacks or an error alert. The state holder owns the
 * sheet's visibility and the alert's title, message and show flag, and the layout reads all of
 * them back.
 */
package com.quanorex.android.presentation.screens.ancillary.seat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.quanorex.android.domain.entities.ancillaries.seat.SlicePassengersSeatModel
import com.quanorex.android.presentation.R
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomModalBottomSheetLayout
import com.quanorex.android.presentation.components.bottomsheet.pricebreakdown.BottomSheetPriceBreakDown
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import com.quanorex.android.presentation.components.topbar.CustomTopBar
import com.quanorex.android.presentation.components.topbar.CustomTopBarStyle
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.dimenSemiRegular
import com.quanorex.android.presentation.theme.ibColorGrey100
import kotlinx.coroutines.flow.collectLatest

@Composable
fun PassengerSeatAssignmentScreen(
    viewModel: PassengerSeatAssignmentViewModel = hiltViewModel(),
    state : PassengerSeatAssignmentState = rememberPassengerSeatAssignmentState(),
    onBackClick: () -> Unit,
    navigateToSeatMap: () -> Unit,
    onGoToNextScreen: () -> Unit

) {
    // collectAsState recomposes the screen on each new state emission, so modelState always
    // reflects the latest value.
    val modelState by viewModel.state.collectAsState()
// Keyed on the event flow instance, so the collector starts once and only restarts if a different
// flow is supplied. collectLatest cancels handling of an earlier event if a newer one arrives
// first.
LaunchedEffect(key1 = viewModel.event) {
    viewModel.event.collectLatest { event ->
        when(event) {
            is PassengerSeatAssignmentViewModel.Event.CustomAlert -> {
                // An empty title or message from the view model falls back to generic string
                // resources, so the alert never renders blank text.
                state.showErrorState(
                    title = event.title.ifEmpty { state.context.resources.getString(R.string.alert_title_info) },
                    message = event.msg.ifEmpty { state.context.resources.getString(R.string.alert_message_generic_error) }
                )
            }
            is PassengerSeatAssignmentViewModel.Event.GoToNextScreen -> {
                onGoToNextScreen()
            }
            PassengerSeatAssignmentViewModel.Event.GoBack -> {
                onBackClick()
            }
        }
    }
}
    // Only the top corners are rounded because the sheet rises from the bottom edge.
    val modalShape =
        RoundedCornerShape(topStart = dimenSemiRegular, topEnd = dimenSemiRegular)
    CustomModalBottomSheetLayout(
        bottomSheetContent = {
            BottomSheetPriceBreakDown(
                it,
                priceBreakDownModel = modelState.priceBreakDown,
                onCloseClick = {
                    state.hideModalSheet()
                }
            )
        },
        sheetState = state.modalSheetState,
        sheetShape = modalShape,
    ) {
        Column(modifier = Modifier
            .fillMaxSize()
            .background(ibColorGrey100)) {
            CustomTopBar(
                title = stringResource(id = R.string.label_seats),
                style = CustomTopBarStyle.FlatGray,
                showBackButton = true,
                onBackPressed = onBackClick
            )

            // Remembered per navigateToSeatMap so recompositions reuse the same lambda unless that
            // callback changes. The clicked model is ignored, so any slice opens the same seat
            // map.
            val onSeatClick :(SlicePassengersSeatModel)-> Unit = remember(navigateToSeatMap) {
                { _: SlicePassengersSeatModel ->
                    navigateToSeatMap()
                }
            }
            // Continue is routed to the view model. Moving on happens only when it emits
            // GoToNextScreen back through the event collector above.
            PassengerSeatAssignmentContent(
                slices = modelState.seatAssignmentUiModel,
                viewModelState = modelState,
                showPriceBreakDown = {
                    state.showModalSheet()
                },
                addOrChangeSeatClick = onSeatClick,
                onContinueClick = {
                    viewModel.onContinueClicked()
                }
            )
        }

        // Title and message are force-unwrapped, so show must only become true after
        // showErrorState has set both. Dismissing clears the state and hides the alert.
        if (state.errorState.value.show) {
            CustomAlert(
                title = state.errorState.value.title!!,
                message = state.errorState.value.message!!,
                onDismiss = {
                    state.resetErrorState()
                },
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PassengerSeatAssignmentScreenPrev() {
    IberiaTheme {
        // No view model is passed here, so the default hiltViewModel() provides it.
        PassengerSeatAssignmentScreen(onBackClick = {}, onGoToNextScreen = {}, navigateToSeatMap = {})
    }
}
