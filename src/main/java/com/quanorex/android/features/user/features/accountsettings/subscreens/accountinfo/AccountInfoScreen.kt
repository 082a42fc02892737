/*
 * Renders the account information screen and connects it to AccountInfoViewModel. UI state comes
 * from the view model's uiState and is passed to AccountInfoContent, which sends user actions back
 * through onAction. Leaving the screen goes through the onNavigation callback, from either the
 * system back gesture or the top bar button. One-off view model events open external URLs, and an
 * analytics action is sent when the ON_CREATE lifecycle event arrives.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.accountinfo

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
import androidx.compose.ui.platform.LocalContext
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
import com.quanorex.android.common.core_ui.utils.urlextension.openUrl
import kotlinx.coroutines.flow.collectLatest

@Composable
fun AccountInfoScreen(
    model: AccountInfoViewModel = hiltViewModel(),
    onNavigation: (AccountInfoNavigation) -> Unit,
) {
    val context = LocalContext.current
    // Each new uiState value triggers recomposition, so the loading flag and the content below
    // always reflect the latest state.
    val state by model.uiState.collectAsState()

    // Intercepts system back so it sends the same NavigateBack as the top bar button.
    BackHandler { onNavigation(AccountInfoNavigation.NavigateBack) }

    OnLifecycleEvent { _, event ->
        when (event) {
            // Only ON_CREATE is handled, so the OnInit analytics action is sent for that event and
            // all other lifecycle events are ignored.
            Lifecycle.Event.ON_CREATE -> model.onAction(
                AccountInfoAction.SendAnalytics(
                    AccountInfoAnalytics.AnalyticsEvent.OnInit
                )
            )

            else -> {}
        }
    }
    // Opens external pages requested by the view model
    LaunchedEffect(model.event) {
        // collectLatest cancels handling of an earlier event if a newer one arrives before it
        // finishes.
        model.event.collectLatest { event ->
            when (event) {
                is AccountInfoViewModel.Event.GoToPersonalDataProtectionPolicy -> {
                    // The URL is a UiText, so it needs the context to be resolved into a string
                    // before it is opened.
                    context.openUrl(event.url.asString(context))
                }

                is AccountInfoViewModel.Event.GoToIndividualRightsManagementForm -> {
                    context.openUrl(event.url.asString(context))
                }
            }
        }
    }

    Scaffold(
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.label_account_information),
                    navigationIcon = {
                        BackButton { onNavigation(AccountInfoNavigation.NavigateBack) }
                    },
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        containerColor = ibColorGrey100,
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { paddings ->
        AccountInfoContent(
            modifier = Modifier
                .padding(paddings),
            uiState = state,
            onAction = model::onAction,
        )
    }

    // Declared after the Scaffold so the loading dialog is drawn on top of the screen while the
    // flag is true.
    if (state.loading) {
        LoadingDialogScreen()
    }
}
