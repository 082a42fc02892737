/*
 * Builds the account settings screen from state collected from the view model: a Scaffold with a
 * flat grey top bar and the settings content, plus a loading dialog while that state reports
 * loading. User actions from the content go straight to the view model's onAction. One-off events
 * from the view model become navigation callbacks for the caller. Back, from the system or the top
 * bar button, maps to NavigateBack, and an init analytics event is sent on the lifecycle's create
 * event.
 */
package com.quanorex.android.features.user.features.accountsettings

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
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
import kotlinx.coroutines.flow.collectLatest

@Composable
fun AccountSettingScreen(
    model: AccountSettingViewModel = hiltViewModel(),
    onNavigation: (AccountSettingNavigation) -> Unit
) {
    val state by model.uiState.collectAsState()

    // Sends system back through the same navigation callback as the top bar button, so the caller
    // alone decides how to leave the screen.
    BackHandler {
        onNavigation(AccountSettingNavigation.NavigateBack)
    }

    OnLifecycleEvent { _, event ->
        when (event) {
            // Only ON_CREATE is handled, so the init analytics go out once per lifecycle creation
            // rather than on each recomposition or resume.
            Lifecycle.Event.ON_CREATE -> model.onAction(
                AccountSettingAction.SendAnalytics(
                    AccountSettingAnalytics.AnalyticsEvent.OnInit
                )
            )

            else -> {}
        }
    }

    // Keyed on the event stream, so collection restarts only if the view model exposes a different
    // stream; collectLatest cancels the handling of an event when a newer one arrives first.
    LaunchedEffect(model.event) {
        model.event.collectLatest { event ->
            when (event) {
                AccountSettingViewModel.Event.GoToDeleteUser -> onNavigation(
                    AccountSettingNavigation.NavigateToDeleteUser
                )

                AccountSettingViewModel.Event.GoToAccountInfo -> onNavigation(
                    AccountSettingNavigation.NavigateToAccountInfo
                )

                is AccountSettingViewModel.Event.GoToCommunicationPreferences -> {
                    // Events that carry data, such as the screen model here and the user below,
                    // pass it unchanged into the navigation target.
                    onNavigation(
                        AccountSettingNavigation.NavigateToCommunicationPreferences(
                            event.screenModel
                        )
                    )
                }

                is AccountSettingViewModel.Event.GoToSecurityLogin -> {
                    onNavigation(
                        AccountSettingNavigation.NavigateToSecurityLogin(event.user)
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
                    title = UiText.StringResource(
                        com.quanorex.android.common.common.R.string.label_accounts_settings
                    ),
                    navigationIcon = {
                        BackButton(
                            onClick = {
                                onNavigation(AccountSettingNavigation.NavigateBack)
                            }
                        )
                    }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        containerColor = ibColorGrey100,
        contentWindowInsets = WindowInsets.safeDrawing
    ) { innerPaddings ->
        AccountSettingContent(
            modifier = Modifier.padding(innerPaddings),
            uiState = state,
            onAction = model::onAction
        )
    }

    // Placed after the Scaffold so the dialog is drawn above the content for as long as loading
    // stays true.
    if (state.loading) {
        LoadingDialogScreen()
    }

}
