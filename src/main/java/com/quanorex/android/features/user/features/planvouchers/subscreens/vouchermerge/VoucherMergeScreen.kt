/*
 * Renders the voucher merge screen. It collects the view model's uiState and sends back presses,
 * the lifecycle start and button taps to model.onAction. It reacts to one-off events from
 * model.event by storing an alert in state or by calling onNavigation. A stored alert is drawn
 * over the content, and a loading dialog sits on top while uiState.loading is true.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchermerge

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertButtons
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.components.alerts.model.UiAlertButtonsModel
import com.quanorex.android.common.core_ui.components.button.CustomPrimaryButton
import com.quanorex.android.common.core_ui.components.button.PrimaryButtonUiModel
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.modifier.bottomBarPaddings
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import kotlinx.coroutines.flow.collectLatest

/**
 * This screen never navigates on its own. It leaves only through onNavigation, either on a
 * GoToConfirmation event or when the OK button of a confirmation alert is pressed.
 */
@Composable
fun VoucherMergeScreen(
    model: VoucherMergeViewModel = hiltViewModel(),
    state: VoucherMergeState = rememberVoucherMergeState(),
    onNavigation: (VoucherMergeNavigation) -> Unit
) {
    // collectAsState recomposes the screen on each new uiState, and the bottom bar label, the
    // content and the loading dialog all read from it.
    val uiState by model.uiState.collectAsState()
    // System back sends the same OnBack action as the top bar back button, so both paths go
    // through one view model handler.
    BackHandler {
        model.onAction(VoucherMergeAction.OnBack)
    }
    OnLifecycleEvent { _, event ->
        when (event) {
            // Only ON_CREATE is handled, so the init analytics event is sent once the lifecycle
            // reaches created, and every other event is ignored.
            Lifecycle.Event.ON_CREATE -> model.onAction(
                VoucherMergeAction.SendAnalytics(VoucherMergeAnalytics.AnalyticsEvent.OnInit)
            )

            else -> {}
        }
    }
    // The effect is keyed on model.event, so collection restarts only if that flow instance
    // changes, and it is cancelled when the screen leaves composition.
    LaunchedEffect(model.event) {
        // collectLatest cancels any unfinished handling of an earlier event when a new one
        // arrives.
        model.event.collectLatest { event ->
            when (event) {
                is VoucherMergeViewModel.Event.ShowUiAlert -> {
                    // The alert model is kept in state, so it stays visible in the scaffold
                    // content until hideError clears it.
                    state.showError(event.model)
                }

                is VoucherMergeViewModel.Event.GoToConfirmation -> {
                    onNavigation(VoucherMergeNavigation.NavigateToConfirmation(event.screenModel))
                }
            }
        }
    }
    Scaffold(
        modifier = Modifier,
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.title_voucher_merge),
                    navigationIcon = {
                        BackButton {
                            model.onAction(VoucherMergeAction.OnBack)
                        }
                    }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        bottomBar = {
            val bottomTextId = when (uiState.uiStateType) {
                // The label changes with uiStateType: SELECTION shows the merge text, and any
                // other type shows continue. The click always sends OnMergeClicked, so the view
                // model decides what that tap means in each state.
                VoucherMergeViewModel.State.UiStateType.SELECTION -> R.string.button_merge_voucher
                else -> R.string.button_continue
            }
            CustomPrimaryButton(
                modifier = Modifier
                    .bottomBarPaddings()
                    .padding(spacingRegular),
                model = PrimaryButtonUiModel(
                    label = UiText.StringResource(bottomTextId),
                ),
                onClick = {
                    model.onAction(VoucherMergeAction.OnMergeClicked)
                }
            )
        },
        containerColor = ibColorGrey100,
        contentWindowInsets = WindowInsets.safeDrawing
    ) { innerPadding ->
        VoucherMergeContent(
            modifier = Modifier.padding(innerPadding),
            uiState,
            model::onAction
        )
        // The alert is composed only while alertState holds a model, and a null value means no
        // alert is shown.
        state.alertState.value?.let { alertModel ->
            CustomUiAlert(
                model = alertModel,
                false,
                buttons = when (alertModel.type) {
                    // Only CONFIRMATION alerts get buttons. Cancel just hides the alert, while OK
                    // hides it and then calls NavigateBack.
                    UiAlertType.CONFIRMATION -> {
                        {
                            UiAlertButtons(
                                UiAlertButtonsModel(
                                    leftBtn = UiAlertButtonsModel.ActionAlertBtn(
                                        null,
                                        description = UiText.StringResource(R.string.button_cancel),
                                        onClick = {
                                            state.hideError()
                                        }
                                    ),
                                    rightBtn = UiAlertButtonsModel.ActionAlertBtn(
                                        null,
                                        description = UiText.StringResource(R.string.button_ok),
                                        onClick = {
                                            state.hideError()
                                            onNavigation(VoucherMergeNavigation.NavigateBack)
                                        },
                                    )
                                )
                            )
                        }
                    }

                    else -> {
                        // Alerts of any other type have no buttons and close only through
                        // onDismissRequest.
                        null
                    }
                },
                onDismissRequest = {
                    state.hideError()
                }
            )
        }
    }
    // The loading dialog is placed after the Scaffold so that it is composed above the whole
    // screen while loading is true.
    if (uiState.loading) {
        LoadingDialogScreen()
    }
}
