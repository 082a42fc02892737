/*
 * Shows the travel preferences screen from a view model's state. It collects `uiState` and draws a
 * scaffold with a top bar, a content area and, only while the special needs options are shown, a
 * bottom accept button. Every user interaction goes to `model.onAction`. The screen only leaves
 * through the `onNavigation` callback. Both the system back and the top-bar back first check
 * `showSpecialNeedsOptions`, so back closes that view before it leaves the screen.
 */
package com.quanorex.android.features.user.features.travelpreferences

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.CustomPrimaryButton
import com.quanorex.android.common.core_ui.components.button.PrimaryButtonUiModel
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.modifier.bottomBarPaddings
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * The view model comes from Hilt unless the caller passes one.
 */
@Composable
fun TravelPreferencesScreen(
    model: TravelPreferencesViewModel = hiltViewModel(),
    onNavigation: (TravelPreferencesNavigation) -> Unit,
) {
    // Each new state recomposes the screen, so the back handlers read the flag from the latest
    // composition.
    val uiState by model.uiState.collectAsState()

    // This must stay in step with the top-bar back button below, or system back and toolbar back
    // would act differently.
    BackHandler {
        if (uiState.showSpecialNeedsOptions) {
            // While the special needs options are shown, back sends this action to the model
            // instead of navigating.
            model.onAction(TravelPreferencesAction.ShowSpecialNeedsOptions)
        } else {
            onNavigation(TravelPreferencesNavigation.NavigateBack)
        }
    }

    // This fires on the owner's ON_CREATE event, not on recomposition, so the init analytics event
    // is not sent again when the state changes.
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        model.onAction(
            TravelPreferencesAction.OnAnalyticsEvent(
                TravelPreferencesAnalytics.AnalyticsEvent.OnInit
            )
        )
    }

    // The content gets the same `onAction` reference, so all of its events reach the one model
    // entry point.
    Scaffold(
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.label_travel_preferences),
                    navigationIcon = {
                        BackButton {
                            if (uiState.showSpecialNeedsOptions) {
                                model.onAction(TravelPreferencesAction.ShowSpecialNeedsOptions)
                            } else {
                                onNavigation(TravelPreferencesNavigation.NavigateBack)
                            }
                        }
                    },
                ),
                style = CustomTopBarStyle.FlatGray,
            )
        },
        bottomBar = {
           if (uiState.showSpecialNeedsOptions) {
                // This save action is only reachable while the special needs options are shown;
                // the model handles the result.
                CustomPrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(spacingRegular)
                        .bottomBarPaddings(),
                    model = PrimaryButtonUiModel(
                        label = UiText.StringResource(R.string.button_accept),
                    ),
                    shape = RoundedCornerShape(dimenSmall),
                    onClick = {
                        model.onAction(TravelPreferencesAction.OnSpecialNeedsSaveClick)
                    },
                )
            }
        },
        containerColor = ibColorGrey100,
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { paddingValues ->

        TravelPreferencesContent(
            modifier = Modifier.padding(paddingValues),
            uiState = uiState,
            onAction = model::onAction
        )
    }

    // It is drawn after the scaffold, so the loading dialog covers the screen whenever `loading`
    // is true.
    if (uiState.loading) LoadingDialogScreen()
}
