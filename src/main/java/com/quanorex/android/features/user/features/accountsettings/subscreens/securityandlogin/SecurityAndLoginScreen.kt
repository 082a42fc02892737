/*
 * Renders the security and login settings screen from its view model's state and turns user and
 * system actions into navigation requests for the caller. State flows from the view model into the
 * content, and user actions go back through onAction. One-off view model events are collected
 * separately and mapped to navigation, such as opening the password change with the current user.
 * Init analytics are sent through the same action channel on creation, and a loading dialog covers
 * the screen while the state reports loading.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.securityandlogin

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
internal fun SecurityAndLoginScreen(
    viewModel: SecurityAndLoginViewModel = hiltViewModel(),
    onNavigation: (SecurityAndLoginNavigation) -> Unit,
) {
    // Every uiState emission recomposes the screen, and this one value drives both the content and
    // the loading dialog.
    val state by viewModel.uiState.collectAsState()
    // System back sends the same NavigateBack as the top bar button, so the caller handles both in
    // one place.
    BackHandler {
        onNavigation(SecurityAndLoginNavigation.NavigateBack)
    }
    OnLifecycleEvent { _, event ->
        when (event) {
            // Only the create event sends the init analytics; every other lifecycle event is
            // ignored.
            Lifecycle.Event.ON_CREATE -> viewModel.onAction(SecurityAndLoginAction.SendAnalytics(SecurityAndLoginAnalytics.AnalyticsEvent.OnInit))
            else -> Unit
        }
    }

    // Keyed on the event flow instance, so collection restarts only if that instance changes;
    // collectLatest drops unfinished handling when a newer event arrives.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest { effect ->
            when (effect) {
                is SecurityAndLoginViewModel.Event.GoToChangePassword -> onNavigation(
                    SecurityAndLoginNavigation.NavigateToPasswordChange(
                        effect.user
                    )
                )
            }
        }
    }

    // The inner padding is passed to the content so it stays clear of the top bar and the
    // safe-drawing insets.
    Scaffold(
        modifier = Modifier,
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.label_security_and_login),
                    navigationIcon = { BackButton { onNavigation(SecurityAndLoginNavigation.NavigateBack) } }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        containerColor = ibColorGrey100,
        contentWindowInsets = WindowInsets.safeDrawing
    ) { innerPadding ->
        SecurityAndLoginContent(
            modifier = Modifier.padding(innerPadding),
            uiState = state,
            onAction = viewModel::onAction
        )
    }

    // Declared after the Scaffold so the dialog draws over it while loading is true.
    if (state.loading) {
        LoadingDialogScreen()
    }
}
