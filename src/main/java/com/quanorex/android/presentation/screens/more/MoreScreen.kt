/*
 * Shows the "more" tab inside a scaffold with a top bar, bottom navigation, a loading overlay and
 * an error alert. It reads screen state from MoreViewModel's uiState flow and refreshes data each
 * time the screen resumes. One-off events from viewModel.event are turned into three kinds of
 * action: opening a URL, calling onNavigate, or storing an alert model in local state. While that
 * alert model is set, the alert is drawn; every close path sets it back to null.
 */
package com.quanorex.android.presentation.screens.more

import android.app.Activity
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.android.core.bottombar.BottomNavigationBar
import com.android.core.navigation.BottomNavItem
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.components.button.topbar.LoginButton
import com.quanorex.android.common.core_ui.components.button.topbar.NotificationButton
import com.quanorex.android.common.core_ui.components.line.VerticalLine
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.ibColorGrey600
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.urlextension.WebInteractionLevel
import com.quanorex.android.common.core_ui.utils.urlextension.openUrl
import kotlinx.coroutines.flow.collectLatest

/**
 * Most outward navigation goes through onNavigate as a MoreNavigation value. The login button
 * instead calls viewModel.navigator directly with the current context cast to Activity.
 */
@Composable
fun MoreScreen(
    viewModel: MoreViewModel = hiltViewModel(),
    onNavigate: (MoreNavigation) -> Unit
) {

    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current

    // This is the only state owned by the screen. A ShowError event sets it, and it survives
    // recomposition through remember. Any alert button or a dismiss request clears it, which
    // removes the alert.
    var errorModel: UiAlertModel? by remember { mutableStateOf(null) }

    OnLifecycleEvent { _, event ->
        when (event) {
            // ON_RESUME fires on the first display and again on every return to the foreground.
            // Analytics setup and the logged-in data fetch therefore repeat on each resume.
            Lifecycle.Event.ON_RESUME -> {
                viewModel.initAnalytics()
                viewModel.getDataIfUserIsLoggedOn()
            }

            else -> {}
        }
    }

    // Registered but disabled, so system back keeps its default behaviour
    BackHandler(false) { }

    // The effect is keyed on the flow instance, so collection restarts only if viewModel.event
    // returns a different flow. collectLatest cancels the handling of an earlier event if a newer
    // one arrives before that handling finishes.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest { event ->
            when (event) {
                is MoreViewModel.Event.OpenCustomTabs -> context.openUrl(event.url.asString(context))
                is MoreViewModel.Event.OpenDeviceBrowser -> context.openUrl(
                    event.url.asString(context),
                    WebInteractionLevel.LIGHT
                )

                // Both navigation events are forwarded unchanged as the matching MoreNavigation
                // values.
                MoreViewModel.Event.NavigateToBoardingPasses -> onNavigate(MoreNavigation.NavigateToBoardingPasses)
                MoreViewModel.Event.NavigateToVoucher -> onNavigate(MoreNavigation.NavigateToVoucher)
                is MoreViewModel.Event.ShowError -> {
                    // Assigning the model triggers a recomposition, and the errorModel block at
                    // the bottom then draws the alert.
                    errorModel = event.model
                }

                is MoreViewModel.Event.OpenFAQInDeviceBrowser -> context.openUrl(
                    event.url.asString(context),
                    WebInteractionLevel.LIGHT
                )
            }
        }
    }

    // Scaffold pads the content by the safe-drawing insets. This keeps MoreContent clear of the
    // top bar, the bottom bar and the system bars.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            IberiaTopBar(
                style = CustomTopBarStyle.FlatGray,
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.title_more),
                    actions = {
                        NotificationButton(
                            hasUnreadNotifications = uiState.hasUnreadNotifications,
                            onIconPressed = { onNavigate(MoreNavigation.NavigateToNotification) }
                        )

                        LoginButton(
                            isLogged = uiState.isLogged,
                            onIconPressed = { viewModel.navigator.navigateToUserArea(context as Activity) }
                        )
                    }
                )
            )
        },
        bottomBar = {
            BottomNavigationBar(
                currentDestination = BottomNavItem.MoreBottomItem,
                onNavigateToItem = { onNavigate(MoreNavigation.NavigateToBottomNavItem(it)) }
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) { paddingValues ->
        MoreContent(modifier = Modifier.padding(paddingValues), uiState = uiState)
    }

    // This is drawn after the Scaffold, so it sits over the content whenever uiState.loading is
    // true.
    if (uiState.loading) {
        LoadingDialogScreen()
    }


    // A new UiAlertModel is built from four fields of the stored model. The stored type is read
    // only to choose whether custom buttons are supplied.
    errorModel?.let { alert ->
        CustomUiAlert(
            model = UiAlertModel(
                title = alert.title,
                message = alert.message,
                checkMessage = alert.checkMessage,
                drawableId = alert.drawableId
            ),
            dismissOnClickOutsideOrBack = true,
            buttons = if (alert.type == UiAlertType.ALERT_OPEN_BROWSER) {
                {
                    // These white-container, grey-content colours apply only to the first button.
                    // The second button keeps the default button colours.
                    val buttonColors = ButtonDefaults.buttonColors(
                        containerColor = ibColorWhite,
                        contentColor = ibColorGrey600
                    )

                    // Both buttons use weight(1f) to split the row width equally. Each one closes
                    // the alert by clearing errorModel.
                    TextButton(
                        modifier = Modifier.weight(1f),
                        onClick = { errorModel = null },
                        colors = buttonColors
                    ) {
                    }

                    // This divider separates the two buttons.
                    VerticalLine()

                    TextButton(
                        modifier = Modifier.weight(1f),
                        onClick = { errorModel = null },
                    ) {
                    }
                }
            } else {
                // Any alert type other than ALERT_OPEN_BROWSER gets no buttons lambda. It closes
                // through onDismissRequest, which also clears errorModel, triggered by a tap
                // outside or back, as dismissOnClickOutsideOrBack is true.
                null
            },
            onDismissRequest = { errorModel = null }
        )
    }
}
