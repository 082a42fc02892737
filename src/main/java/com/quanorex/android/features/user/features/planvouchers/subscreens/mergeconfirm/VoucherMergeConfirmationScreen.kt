/*
 * Shows the voucher merge confirmation screen and connects it to its view model: UI state is
 * collected from the view model, and taps and the create lifecycle event are sent back to it as
 * actions. One-off view model events either put an alert into the screen state or call the
 * navigation callback. The system back press and the top bar back button both emit NavigateBack.
 * An alert is drawn over the content whenever the screen state holds one, and a loading dialog
 * covers everything while uiState.loading is true.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.mergeconfirm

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
import kotlinx.coroutines.flow.collectLatest
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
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

@Composable
fun VoucherMergeConfirmationScreen(
    viewModel: VoucherMergeConfirmationViewModel = hiltViewModel(),
    state: VoucherMergeConfirmationState = rememberVoucherMergeConfirmationState(),
    onNavigation: (VoucherMergeConfirmationNavigation) -> Unit,
) {
    // collectAsState recomposes the screen on every new uiState, so the content and the loading
    // check below always use the latest value.
    val uiState by viewModel.uiState.collectAsState()
    
    // Intercepts the system back press so it goes through onNavigation like the top bar button,
    // instead of the default back handling.
    BackHandler {
        onNavigation.invoke(VoucherMergeConfirmationNavigation.NavigateBack)
    }
    
    OnLifecycleEvent { _, event ->
        when(event){
            // Only ON_CREATE sends the OnInit analytics action; every other lifecycle event is
            // ignored.
            Lifecycle.Event.ON_CREATE -> viewModel.onAction(
                VoucherMergeConfirmationAction.SendAnalytics(VoucherMergeConfirmationAnalytics.AnalyticsEvent.OnInit)
            )
            else -> Unit
        }
    }
    
    // Keyed on the event flow instance, so collection restarts only if viewModel.event returns a
    // different flow.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest {
            when(it){
                is VoucherMergeConfirmationViewModel.Event.ShowUiAlert -> {
                    // Stores the alert model in the screen state, which makes the alert block
                    // inside the Scaffold content render until it is dismissed.
                    state.showError(it.model)
                }
                is VoucherMergeConfirmationViewModel.Event.MergeSuccessful -> {
                    // Passes the code carried by MergeSuccessful to the navigation target for the
                    // merged confirmation.
                    onNavigation.invoke(
                        VoucherMergeConfirmationNavigation.NavigateMergedConfirmed(it.code)
                    )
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
                        BackButton(onClick = { onNavigation.invoke(VoucherMergeConfirmationNavigation.NavigateBack) })
                    }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        bottomBar = {
            CustomPrimaryButton(
                modifier = Modifier
                    .padding(spacingRegular)
                    .bottomBarPaddings(),
                model = PrimaryButtonUiModel(UiText.StringResource(R.string.button_continue)),
                onClick = {
                    viewModel.onAction(VoucherMergeConfirmationAction.OnContinueClicked)
                }
            )
        },
        containerColor = ibColorGrey100,
        contentWindowInsets = WindowInsets.safeDrawing
    ) { innerPadding ->
        VoucherMergeConfirmationContent(
            modifier = Modifier.padding(innerPadding),
            uiState = uiState,
            onAction = viewModel::onAction
        )
        
        // The alert renders only while alertState is non-null; its dismiss callback calls
        // hideError.
        state.alertState.value?.let { alertUiModel ->
            CustomUiAlert(
                alertUiModel,
                false,
                onDismissRequest = { state.hideError() },
            )
        }
    }
    
    // Placed after the Scaffold so the loading dialog is drawn on top of the screen while loading.
    if (uiState.loading) {
        LoadingDialogScreen()
    }
}
