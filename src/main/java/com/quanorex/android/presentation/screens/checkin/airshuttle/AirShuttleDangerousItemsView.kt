/*
 * Shows the dangerous-items notice in the air shuttle check-in and turns view-model events into
 * navigation callbacks. The composable collects the view model's UI state, which drives a loading
 * dialog or an error alert shown over a scaffold with a flat grey top bar. Tapping continue sends
 * a ShowSeatMap event with the check-in data's ids. The view model answers on its event flow, and
 * the launched effect routes each answer to the matching callback.
 */
package com.quanorex.android.presentation.screens.checkin.airshuttle

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.loading.LoadingDialog
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaImageTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaImageTopBarModel
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import com.quanorex.android.presentation.screens.checkin.dangerousitems.DangerousItemsContent
import kotlinx.coroutines.flow.collectLatest

@Composable
fun AirShuttleDangerousItems(
    viewModel: AirShuttleViewModel = hiltViewModel(),
    airShuttleCheckinData: AirShuttleCheckinData,
    goToContactData : (String, String) -> Unit,
    goToSeatMap : (String, String) -> Unit,
    goToBoardingPass : () -> Unit,
    onBackPressed : () -> Unit
) {

    // The branches below read state.value, so each state change recomposes them and shows or hides
    // the loading dialog and the error alert.
    val state = viewModel.uiState.collectAsState()

    // Events
    LaunchedEffect(viewModel.event) {
        // collectLatest cancels handling of an earlier event when a newer one arrives. The effect
        // restarts only if the event flow instance changes.
        viewModel.event.collectLatest {
            // Event types not listed here are ignored.
            when (it) {
                is UiState.Event.NavigateToContactData -> {
                    goToContactData(it.passengerId, it.airShuttleAction)
                }
                is UiState.Event.NavigateToSeatMap -> {
                    goToSeatMap(it.segmentId, it.airShuttleAction)

                }
                is UiState.Event.NavigateToBoardingPassDownload -> {
                    goToBoardingPass()
                }
                else -> { /* do nothing */ }
            }
        }
    }

    // Error Management
    if (state.value.loading) {
        // Loading takes precedence, so no error alert appears while loading is true, even if an
        // error is set.
        LoadingDialog()
    } else if (state.value.error != Error.NoError) {
        // Dismissing sends AcceptError, and the alert stays until the state's error becomes
        // NoError again.
        CustomAlert(
            message = getErrorMessage(error = state.value.error),
            onDismiss = { viewModel.setUiEvent(UiEvent.AcceptError) }
        )
    }

    // View
    Scaffold(
        topBar = {
            IberiaImageTopBar(
                uiModel = IberiaImageTopBarModel(
                    imgRes = R.drawable.ic_info_black,
                    navigationIcon = { BackButton { onBackPressed() } }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        backgroundColor = ibColorGrey100
    ) {
        // The scaffold's padding keeps the content clear of the top bar.
        Box(modifier = Modifier.padding(paddingValues = it)) {
            // The continue button is always shown. Navigation to the seat map happens only once
            // the view model emits NavigateToSeatMap.
            DangerousItemsContent(
                showBtnToContinue = true,
                onContinue = { viewModel.setUiEvent(
                    UiEvent.ShowSeatMap(
                        airShuttleCheckinData.offerItemIds,
                        airShuttleCheckinData.originDestinationIds,
                        airShuttleCheckinData.selectedSegmentId,
                        airShuttleCheckinData.selectedSliceId,
                        airShuttleCheckinData.flowId,
                        airShuttleCheckinData.orderId
                    ))
                }
            )
        }

    }

}
