/*
 * Renders the vouchers screen. It reads UI state from VouchersViewModel as Compose state, sends
 * user actions to the view model's onAction, and turns one-off view-model events and button taps
 * into VouchersNavigation values for the caller to handle. The bottom bar offers different actions
 * depending on whether the state holds any vouchers. The onboarding overlay and the loading dialog
 * are drawn after the Scaffold whenever their state flags are set. An analytics action is sent
 * when the lifecycle reports ON_CREATE.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchers

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.modifier.bottomBarPaddings
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.user.components.buttons.ClassicActionRowCard
import com.quanorex.android.features.user.features.planvouchers.subscreens.vouchers.component.OnboardingVoucherComponent
import kotlinx.coroutines.flow.collectLatest

/**
 * The caller owns every screen change and receives each one through onNavigation. The view model
 * defaults to the Hilt-provided instance, and a test or preview can pass its own.
 */
@Composable
fun VouchersScreen(
    model: VouchersViewModel = hiltViewModel(),
    onNavigation: (VouchersNavigation) -> Unit
) {

    // Reading state.value inside the Scaffold slots and the overlay checks means each of them
    // recomposes when uiState emits a new value.
    val state = model.uiState.collectAsState()

    // Catches the system back gesture, so the caller handles it the same way as the top bar's back
    // button.
    BackHandler {
        onNavigation(VouchersNavigation.NavigateBack)
    }

    // Only ON_CREATE is acted on, so the init analytics action is sent once for that lifecycle
    // event and not on every resume.
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_CREATE) {
            model.onAction(VouchersAction.SendAnalytics(VouchersAnalytics.AnalyticsEvent.OnInit))
        }
    }

    // Keyed on the event flow instance, so collection restarts only if the view model exposes a
    // different flow. Collection stops when this composable leaves the composition.
    LaunchedEffect(model.event) {
        // collectLatest cancels the handling of an earlier event if a newer one arrives before it
        // finishes. Each branch here only calls onNavigation.
        model.event.collectLatest {
            when (it) {
                is VouchersViewModel.Event.GoToVoucher -> {
                    onNavigation.invoke(
                        VouchersNavigation.NavigateToVoucher(
                            email = it.email,
                            voucher = it.voucher
                        )
                    )
                }
                is VouchersViewModel.Event.GoToMergeVouchers -> {
                    onNavigation.invoke(
                        VouchersNavigation.NavigateToVoucherMerge(
                            screenModel = it.screenModel
                        )
                    )
                }
            }
        }
    }


    // Scaffold insets use safeDrawing, and innerPadding is passed to VouchersContent so the list
    // does not sit under the top or bottom bar.
    Scaffold(
        containerColor = ibColorGrey100,contentWindowInsets = WindowInsets.safeDrawing,
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.label_title_your_bonuses),
                    navigationIcon = {
                        BackButton(
                            onClick = { onNavigation.invoke(VouchersNavigation.NavigateBack) }
                        )
                    }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        bottomBar = {
            ClassicActionRowCard(
                modifier = Modifier
                    .padding(spacingRegular)
                    .bottomBarPaddings(),
                actions = if (!state.value.data?.vouchers.isNullOrEmpty()) {
                    // Used when data is present and its vouchers list has at least one item. It
                    // offers search and merge, and merge goes through the view model instead of
                    // navigating directly.
                    listOf(
                        ActionButtonModel(
                            icon = R.drawable.ic_search,
                            text = UiText.StringResource(R.string.title_bonuses_merge),
                            onClick = {
                                onNavigation.invoke(VouchersNavigation.NavigateVoucherSearch)
                            },
                        ),
                        ActionButtonModel(
                            icon = R.drawable.ic_voucher_merge,
                            text = UiText.StringResource(R.string.title_voucher_merge),
                            onClick = {
                                model.onAction(VouchersAction.OnMergeVouchersClicked)
                            }
                        )
                    )
                } else {
                    // Used when data is null, vouchers is null, or vouchers is empty. For example,
                    // data = null makes isNullOrEmpty true, so only this single action is shown.
                    listOf(
                        ActionButtonModel(
                            icon = R.drawable.ic_badge_discount,
                            text = UiText.StringResource(R.string.label_consult_bonuses),
                            onClick = {
                                onNavigation.invoke(VouchersNavigation.NavigateVoucherSearch)
                            },
                        )
                    )
                }
            )
        },
        content = { innerPadding ->
            VouchersContent(
                modifier = Modifier.padding(innerPadding),
                uiState = state.value,
                onAction = model::onAction
            )
        },
    )

    // Both checks are needed: the flag alone with an empty onBoardingModel draws nothing. Because
    // it comes after the Scaffold, the full-size white overlay covers it. Exiting sends
    // ShowOnBoarding to the view model.
    if (state.value.showOnBoarding && state.value.onBoardingModel.isNotEmpty()) {
        OnboardingVoucherComponent(
            modifier = Modifier
                .safeDrawingPadding()
                .fillMaxSize()
                .background(ibColorWhite),
            uiModel = state.value.onBoardingModel,
            onExitOnBoarding = { model.onAction(VouchersAction.ShowOnBoarding) }
        )
    }

    // Drawn last, so the loading dialog appears above both the Scaffold and any onboarding overlay
    // while loading is true.
    if (state.value.loading) {
        LoadingDialogScreen()
    }
}
