/*
 * Shows the plans-and-vouchers screen and connects its view model to the caller's navigation. Data
 * flows one way: uiState is collected and passed to PlansAndVouchersContent, and the user actions
 * it raises go back to the view model's onAction. Lifecycle events trigger refreshes and
 * analytics, and one-off view-model events become navigation callbacks. Back presses from the
 * system and from the top bar both emit NavigateBack.
 */
package com.quanorex.android.features.user.features.planvouchers

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.core.R
import kotlinx.coroutines.flow.collectLatest

@Composable
fun PlansAndVouchersScreen(
    viewModel: PlansAndVouchersViewModel = hiltViewModel(),
    onNavigation: (PlansAndVouchersNavigation) -> Unit,
) {
    // Collected as Compose state, so each new uiState recomposes both the content and the loading
    // overlay.
    val state = viewModel.uiState.collectAsState()

    // Catches the system back gesture so the caller decides where to go, the same as the top bar's
    // back button.
    BackHandler {
        onNavigation(PlansAndVouchersNavigation.NavigateBack)
    }

    OnLifecycleEvent { _, event ->
        when (event) {
            // Runs on every resume, so data reloads on first display and again each time the user
            // returns to this screen.
            Lifecycle.Event.ON_RESUME -> {
                viewModel.onAction(PlansAndVouchersAction.OnRefresh)
            }
            // Sends the init analytics event on create, which happens once per creation and is not
            // repeated when the screen resumes.
            Lifecycle.Event.ON_CREATE -> {
                viewModel.onAction(
                    PlansAndVouchersAction.SendAnalytics(PlansAndVouchersAnalytics.AnalyticsEvent.OnInit)
                )
            }
            else -> {}
        }
    }

    // Keyed on the event flow, so collection starts once and restarts only if the view model
    // exposes a different flow instance. Each event is forwarded with the screenModel the view
    // model built.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest {
            when (it) {
                is PlansAndVouchersViewModel.Event.GoToPlans -> {
                    onNavigation(PlansAndVouchersNavigation.NavigateToPlans(it.screenModel))
                }
                is PlansAndVouchersViewModel.Event.GoToVouchers -> {
                    onNavigation(PlansAndVouchersNavigation.NavigateToVouchers(it.screenModel))
                }
            }
        }
    }

    Scaffold(
        modifier = Modifier,
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.label_title_plans_and_bonuses),
                    navigationIcon = {
                        BackButton {
                            onNavigation.invoke(
                                PlansAndVouchersNavigation.NavigateBack
                            )
                        }
                    }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        containerColor = ibColorGrey100,
        contentWindowInsets = WindowInsets.safeDrawing,
        content = { innerPadding ->
            PlansAndVouchersContent(
                modifier = Modifier.padding(innerPadding),
                uiState = state.value,
                onAction = viewModel::onAction,
            )
        }
    )

    // Drawn after the Scaffold, so the loading dialog sits above the content while the state
    // reports loading.
    if (state.value.loading) {
        LoadingDialogScreen()
    }
}
