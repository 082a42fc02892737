/*
 * Renders the notifications screen as a flat gray top bar with a back button around
 * IberiaNotificationContent, driven by the view model's state flow. Content actions go straight to
 * the view model's onAction, and a loading dialog covers the screen while the state's loading flag
 * is set.
 */
package com.quanorex.android.presentation.screens.notification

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
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.utils.UiText
import kotlinx.coroutines.flow.collectLatest

@Composable
fun IberiaNotificationScreen(
    model: IberiaNotificationViewModel = hiltViewModel(),
    onBack: () -> Unit
){
    // State is read through value below, so each new emission recomposes both the content and the
    // loading check.
    val uiState = model.uiState.collectAsState()

    // Disabled, so this callback does not take the system back press; onBack is reached through
    // the top-bar button.
    BackHandler(enabled = false) { onBack() }

    LaunchedEffect(model.event) {
        model.event.collectLatest { event -> }
    }

    // The padding from the safeDrawing insets is passed to the content to keep it clear of the top
    // bar and system bars.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.label_my_notifications),
                    navigationIcon = { BackButton { onBack() } },
                    actions = {}
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing,
    ){paddingValues ->
        IberiaNotificationContent(
            modifier = Modifier.padding(paddingValues),
            uiState = uiState.value,
            onAction = model::onAction
        )
    }

    // Placed after the Scaffold so the dialog is drawn over it while loading is true.
    if(uiState.value.loading) {
        LoadingDialogScreen()
    }
}
