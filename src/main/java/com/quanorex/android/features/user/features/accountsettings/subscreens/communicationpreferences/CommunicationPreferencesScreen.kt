/*
 * Shows the communication preferences screen, driven by the view model's UI state. Each new state
 * recomposes the scaffold content and the loading overlay. User actions from the content go back
 * through viewModel::onAction. System back and the top bar back button both emit the same
 * NavigateBack event to the caller, and the screen sends an init analytics event when the
 * lifecycle reaches ON_CREATE.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.communicationpreferences

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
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

@Composable
fun CommunicationPreferencesScreen(
    viewModel: CommunicationPreferencesViewModel = hiltViewModel(),
    onNavigation: (CommunicationPreferencesNavigation) -> Unit
) {
    val state by viewModel.uiState.collectAsState()
    // Intercepts system back so it reaches the caller's navigation callback, matching the top bar
    // button, instead of using the default back behaviour.
    BackHandler {
        onNavigation(CommunicationPreferencesNavigation.NavigateBack)
    }

    OnLifecycleEvent { _, event ->
        when (event) {
            // Only ON_CREATE sends the OnInit analytics event, so it is not repeated on resume or
            // start; every other lifecycle event is ignored.
            Lifecycle.Event.ON_CREATE -> viewModel.onAction(CommunicationPreferencesAction.SendAnalytics(CommunicationPreferencesAnalytics.AnalyticsEvent.OnInit))
            else -> {}
        }
    }
    Scaffold(
        modifier = Modifier,
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.label_communication_preferences),
                    navigationIcon = {
                        BackButton {
                            onNavigation(CommunicationPreferencesNavigation.NavigateBack)
                        }
                    }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        containerColor = ibColorGrey100,
        contentWindowInsets = WindowInsets.safeDrawing
    ) { innerPadding ->
        CommunicationPreferencesContent(
            modifier = Modifier.padding(innerPadding),
            uiState = state,
            onAction = viewModel::onAction
        )
    }
    // Placed after the Scaffold so the loading dialog draws over the content while state.loading
    // is true.
    if (state.loading){
        LoadingDialogScreen()
    }

}
