/*
 * Renders the price calendar screen by connecting a PriceCalendarViewModel to Compose UI. The view
 * model's uiState feeds the bottom bar, the modal info sheet and the calendar content, and user
 * actions there go back to the view model as method calls. One-off events from the view model
 * either navigate back or hand an error to screenState. screenState also holds the loading flag,
 * the current error and the bottom sheet state. The view model is initialised when the lifecycle
 * reports ON_CREATE.
 */
package com.quanorex.android.features.booking.features.pricecalendar.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomBottomSheet
import com.quanorex.android.common.core_ui.components.bottomsheets.CustomDragHandle
import com.quanorex.android.common.core_ui.components.bottomsheets.ModalInfoBottomSheet
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.features.booking.features.pricecalendar.PriceCalendarViewModel
import com.quanorex.android.features.booking.features.pricecalendar.components.PriceCalendarBottomBar
import com.quanorex.android.features.booking.features.pricecalendar.components.PriceCalendarTopBar
import kotlinx.coroutines.flow.collectLatest

@Composable
fun PriceCalendarScreen(
    viewModel: PriceCalendarViewModel = hiltViewModel(),
    screenState: ScreenState = rememberScreenState(),
    goBack: () -> Unit,
) {
    // collectAsState recomposes the screen on every emission, so all reads of uiState below see
    // the latest value.
    val uiState by viewModel.uiState.collectAsState()

    // Only ON_CREATE calls init; every other lifecycle event is ignored.
    OnLifecycleEvent { _, event: Lifecycle.Event ->
        if (event == Lifecycle.Event.ON_CREATE) viewModel.init()
    }

    BackHandler {
        goBack()
    }

    // Keyed on viewModel, so collection restarts only if a different instance is passed in;
    // collectLatest cancels a handler still running when a newer event arrives.
    LaunchedEffect(viewModel) {
        viewModel.event.collectLatest { event ->
            when (event) {
                PriceCalendarViewModel.Event.GoBack -> goBack()
                is PriceCalendarViewModel.Event.Error -> screenState.showError(event.title, event.message)
            }
        }
    }

    // The loading dialog stays on screen for as long as the flag is true.
    if (screenState.loading.value) {
        LoadingDialogScreen()
    }

    // The alert exists only while errorState is non-null; dismissing it clears the state, which
    // removes the alert on the next recomposition.
    screenState.errorState.value?.let { error ->
        CustomUiAlert(
            model = UiAlertModel(
                title = error.title,
                message = error.message,
            ),
            onDismissRequest = { screenState.clearError() },
        )
    }

    // System bar insets are applied here, and innerPadding then keeps the content clear of the top
    // and bottom bars.
    Scaffold(
        modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars),
        topBar = {
            PriceCalendarTopBar(
                goBack = goBack,
            )
        },
        bottomBar = {
            PriceCalendarBottomBar(
                resetDates = viewModel::resetDates,
                showModalInfo = { screenState.showModal() },
                bottomBarInfo = uiState.bottomBarInfoUiModel,
                selectDates = viewModel::onDateConfirmed
            )
        },
    ) { innerPadding ->
        CustomBottomSheet(
            sheetState = screenState.bottomSheetState,
            bottomSheetContent = {
                ModalInfoBottomSheet(
                    modalInfoUiModel = uiState.modalInfoUiModel,
                    onDismiss = { screenState.hideModal() }
                )
            },
            dragHandleType = CustomDragHandle.Default,
        ) {
            // Month changes reach the view model as a (month, year) pair.
            PriceCalendarContent(
                state = uiState,
                onDateSelected = { viewModel.onDateSelected(it) },
                onFlightTypeChanged = { viewModel.changeFlightType(it) },
                onShowingNewMonth = { month, year -> viewModel.onShowingNewMonth(month, year) },
                modifier = Modifier.padding(innerPadding)
            )
        }
    }
}
