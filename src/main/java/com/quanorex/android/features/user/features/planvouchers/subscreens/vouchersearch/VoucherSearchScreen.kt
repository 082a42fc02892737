/*
 * Renders the voucher search screen by collecting the view model's UI state, passing user actions
 * to its onAction, and turning one-off view model events into navigation callbacks or an alert
 * kept in the screen state. The system back press and the toolbar back button both lead to
 * NavigateBack. Init analytics are sent on ON_CREATE. The bottom button hides the keyboard before
 * it starts the search. A loading dialog is drawn while uiState.loading is true.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.vouchersearch

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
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
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.button.CustomPrimaryButton
import com.quanorex.android.common.core_ui.components.button.PrimaryButtonUiModel
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import kotlinx.coroutines.flow.collectLatest

@Composable
fun VoucherSearchScreen(
    model: VoucherSearchViewModel = hiltViewModel(),
    state: VoucherSearchState = rememberVoucherSearchState(),
    onNavigation: (VoucherSearchNavigation) -> Unit,
) {
    // collectAsState turns the view model's state into Compose state, so any change to it
    // recomposes the content and the loading check below.
    val uiState by model.uiState.collectAsState()

    // Intercepts the system back press so it goes through the same navigation callback as the
    // toolbar back button.
    BackHandler { onNavigation(VoucherSearchNavigation.NavigateBack) }

    OnLifecycleEvent { _, event ->
        when (event) {
            // Only ON_CREATE is handled, which sends the OnInit analytics event; all other
            // lifecycle events are ignored.
            Lifecycle.Event.ON_CREATE -> model.onAction(VoucherSearchAction.SendAnalytics(VoucherSearchAnalytics.AnalyticsEvent.OnInit))
            else -> {}
        }
    }

    // Keyed on model.event, so the collector restarts only if a different flow instance is
    // exposed. collectLatest cancels the handling of an earlier event if a newer one arrives
    // before that handling finishes.
    LaunchedEffect(model.event) {
        model.event.collectLatest {
            // GoToVoucherInfo passes its email and voucher on to navigation. ShowUiAlert stores
            // the alert model in the screen state, which the content below reads to show it.
            when (it) {
                is VoucherSearchViewModel.Event.GoToVoucherInfo -> onNavigation(VoucherSearchNavigation.NavigateToVoucher(it.email, voucher = it.voucher))
                is VoucherSearchViewModel.Event.ShowUiAlert -> state.showError(it.model)
            }
        }
    }

    Scaffold(
        modifier = Modifier,
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.title_bonuses_merge),
                    navigationIcon = {
                        BackButton {
                            onNavigation(VoucherSearchNavigation.NavigateBack)
                        }
                    }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        bottomBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .imePadding()
            ) {
                // The button sits in a bottom bar with imePadding, so it stays above the on-screen
                // keyboard while the user types.
                CustomPrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(spacingRegular),
                    model = PrimaryButtonUiModel(
                        label = UiText.StringResource(R.string.button_check_voucher)
                    ),
                    onClick = {
                        state.keyboardController?.hide()
                        model.onAction(VoucherSearchAction.OnSearch)
                    }
                )
            }
        },
        containerColor = ibColorGrey100,
        contentWindowInsets = WindowInsets.safeDrawing,
        content = { paddings ->
            VoucherSearchContent(
                modifier = Modifier
                    .padding(paddings),
                uiState = uiState,
                onAction = model::onAction,
                keyboardController = state.keyboardController
            )

            state.alertState.value?.let {
                // The alert is composed only while state.alertState holds a model. Dismissing it
                // calls hideError, which lets the alert disappear on the next recomposition.
                CustomUiAlert(
                    model = it,
                    false,
                    onDismissRequest = { state.hideError() }
                )
            }
        }
    )

    // The loading dialog is composed after the Scaffold, so it appears over the screen for as long
    // as loading stays true.
    if (uiState.loading) {
        LoadingDialogScreen()
    }
}
