/*
 * Renders the plans screen: it collects the view model's state, shows a top bar whose back button
 * reports NavigateBack, and hands the state to PlansContent inside a Scaffold. Collecting the
 * state is what starts the view model's data load. An ON_CREATE lifecycle event sends the init
 * analytics event through onAction. Navigation is not carried out here; it is passed out as
 * PlansNavigation values to onNavigation.
 */
package com.quanorex.android.features.user.features.planvouchers.subscreens.plans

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
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText

@Composable
fun PlansScreen(
    model: PlansViewModel = hiltViewModel(),
    onNavigation: (PlansNavigation) -> Unit
) {
    // This is the first collection of uiState, which triggers the view model's onStart load; until
    // that update arrives, the value is the default empty State.
    val uiState by model.uiState.collectAsState()

    // region Back handler
    BackHandler(enabled = false) {
        onNavigation(PlansNavigation.NavigateBack)
    }
    // endregion

    // region Lifecycle Handler
    OnLifecycleEvent { _, event ->
        when (event) {
            // Only ON_CREATE is acted on, so the init analytics event is sent when the lifecycle
            // owner is created rather than on every start or resume.
            Lifecycle.Event.ON_CREATE -> model.onAction(PlansAction.SendAnalytics(PlansAnalytics.AnalyticsEvent.OnInit))
            else -> {}
        }
    }
    // endregion

    Scaffold(
        modifier = Modifier,
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.label_title_your_plans),
                    navigationIcon = {
                        BackButton {
                            onNavigation(PlansNavigation.NavigateBack)
                        }
                    }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        containerColor = ibColorGrey100,
        contentWindowInsets = WindowInsets.safeDrawing
    ) { padding ->
        PlansContent(
            modifier = Modifier
                .padding(padding)
                .padding(spacingRegular),
            uiState = uiState
        )
    }

    // This is drawn after the Scaffold so the loading dialog sits over the content while loading
    // is true.
    if (uiState.loading)
        LoadingDialogScreen()
}
