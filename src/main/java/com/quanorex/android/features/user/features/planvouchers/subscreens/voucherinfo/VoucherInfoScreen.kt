/*
 * Shows the voucher info screen: a Scaffold with a flat gray top bar and back button, whose body
 * renders VoucherInfoContent from the view model's UI state and sends user actions back to the
 * view model's onAction. The system back press and the top bar button both report NavigateBack
 * through onNavigation. One-shot events from the view model are turned into navigation calls, and
 * an analytics init event is sent on the ON_CREATE lifecycle event. While the state's loading flag
 * is set, a loading dialog is shown.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.voucherinfo

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import kotlinx.coroutines.flow.collectLatest

@Composable
fun VoucherInfoScreen(
    viewModel: VoucherInfoViewModel = hiltViewModel(),
    onNavigation: (VoucherInfoNavigation) -> Unit,
) {
    // Because the content and the loading check read state.value, both recompose whenever the view
    // model publishes a new state.
    val state = viewModel.uiState.collectAsState()

    // Intercepts the system back press so that it goes through the same navigation callback as the
    // top bar button.
    BackHandler {
        onNavigation(VoucherInfoNavigation.NavigateBack)
    }

    OnLifecycleEvent { _, event ->
        when (event) {
            // Only ON_CREATE triggers analytics, and all other lifecycle events are ignored.
            Lifecycle.Event.ON_CREATE -> viewModel.onAction(VoucherInfoAction.SendAnalytics(VoucherInfoAnalytics.AnalyticsEvent.OnInit))
            else -> {}
        }
    }

    // Keyed on the event flow instance, so collection survives recomposition and restarts only if
    // the view model exposes a different flow.
    LaunchedEffect(key1 = viewModel.event) {
        viewModel.event.collectLatest {
            when (it) {
                is VoucherInfoViewModel.Event.GoToMergeVoucher ->
                    onNavigation(VoucherInfoNavigation.NavigateToVoucherMerge(it.screenModel))
            }
        }
    }

    Scaffold(
        modifier = Modifier,
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.title_voucher_info),
                    navigationIcon = {
                        BackButton(onClick = {
                            onNavigation(VoucherInfoNavigation.NavigateBack)
                        })
                    }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        containerColor = ibColorGrey100,
        contentWindowInsets = WindowInsets.safeDrawing,
        content = { innerPadding ->
            VoucherInfoContent(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize(),
                uiState = state.value,
                onAction = viewModel::onAction
            )
        }
    )

    // The dialog stays in composition only while loading is true and leaves on the first state
    // where it is false.
    if (state.value.loading) {
        LoadingDialogScreen()
    }
}
