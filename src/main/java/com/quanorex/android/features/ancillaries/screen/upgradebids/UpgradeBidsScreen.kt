/*
 * Shows the upgrade-bids flow by wiring UpgradingBidsViewModel to UpgradingBidsContent and to
 * overlays drawn on top of it. Lifecycle events start and refresh the view model. Its one-shot
 * events either go to the caller's navigation callbacks or change the shared
 * UpgradeBidsScreenState. That shared state drives the loading dialog, the error alert, the
 * fare-info sheet and the cancel-bid confirmation.
 */
package com.quanorex.android.features.ancillaries.screen.upgradebids

import androidx.activity.compose.BackHandler
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.bridges.PaymentDataBridge
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.ancillaries.screen.upgradebids.model.UpgradeBidSheetType
import kotlinx.coroutines.flow.collectLatest

@Composable
fun UpgradeBidsScreen(
    viewModel: UpgradingBidsViewModel = hiltViewModel(),
    onBackPressed: (Boolean) -> Unit,
    onContinue: (PaymentDataBridge) -> Unit,
    screenState: UpgradeBidsScreenState = rememberUpgradeBidsScreenState(),
) {
    // On first creation ON_CREATE runs init and then ON_RESUME runs refresh, so refresh also runs
    // each time the screen comes back to the foreground.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> viewModel.init()
            Lifecycle.Event.ON_RESUME -> viewModel.refresh()
            else -> {}
        }
    }

    // System back passes needsAncillariesUpdate to the caller, the same value the content's back
    // action sends.
    BackHandler {
        onBackPressed(viewModel.needsAncillariesUpdate)
    }

    // Keyed on the view model instance, so collection restarts only if a different instance is
    // supplied; collectLatest cancels an unfinished handler when a newer event arrives.
    LaunchedEffect(viewModel) {
        viewModel.event.collectLatest {
            when (it) {
                is UpgradingBidsViewModel.Event.Back -> onBackPressed(it.needRefresh)
                is UpgradingBidsViewModel.Event.Loading -> screenState.loading.value = it.status
                is UpgradingBidsViewModel.Event.Error -> {
                    screenState.showError(
                        title = it.title,
                        message = it.message,
                    )
                }
                is UpgradingBidsViewModel.Event.ToPurchase -> onContinue(it.paymentDataBridge)
                // ShowFareInfo carries no data, so it is matched as a single object, not with is.
                UpgradingBidsViewModel.Event.ShowFareInfo -> {
                    screenState.showSheet(UpgradeBidSheetType.FARE)
                }
            }
        }
    }

    // collectAsState recomposes the content on each new uiState, and the content receives
    // screenState so it can open the cancel-bid alert and sheets.
    UpgradingBidsContent(
        uiState = viewModel.uiState.collectAsState().value,
        onBidChanged = viewModel::onBidChange,
        screenState = screenState,
        onFareInfoClicked = {
            viewModel.onShowInfo(it)
        },
        onContinue = {
            viewModel.onContinue()
        },
        onBackPressed = {
            onBackPressed(viewModel.needsAncillariesUpdate)
        }
    )

    // The flag is set only through Loading events, so the dialog stays until a Loading event with
    // status false arrives.
    if (screenState.loading.value) {
        LoadingDialogScreen()
    }

    // Any non-null error shows the alert; clearError on dismiss nulls it and removes the alert.
    screenState.errorState.value?.let {
        CustomUiAlert(
            model = UiAlertModel(title = it.title, message = it.message),
            onDismissRequest = { screenState.clearError() },
        )
    }

    // onDismissRequest is empty, so tapping outside does nothing and only the No or Yes buttons
    // close this alert.
    if (screenState.cancelBid.value.show) {
        CustomUiAlert(
            model = UiAlertModel(
                title = UiText.StringResource(R.string.label_upgrading_screen_cancel_title),
                message = UiText.StringResource(R.string.label_upgrading_screen_cancel_body)
            ),
            false,
            {
                // No only closes the alert and leaves the bid as it is.
                TextButton(
                    onClick = {
                        screenState.clearBidAlert()
                    },
                    modifier = Modifier.weight(1f),
                ) {
                    Text(
                        text = "No",
                    )
                }
                // The segment id and cabin type are read from cancelBid before clearBidAlert runs,
                // and then the alert is closed.
                TextButton(
                    onClick = {
                        viewModel.deleteBid(
                            segId = screenState.cancelBid.value.segmentId,
                            cabin = screenState.cancelBid.value.cabinType
                        )
                        screenState.clearBidAlert()
                    },
                    modifier = Modifier.weight(1f),
                ) {
                    Text(
                        text = "Yes",
                    )
                }
            },
            onDismissRequest = {},
        )
    }

}
