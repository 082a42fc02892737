/*
 * Renders the family-account step where a birth date is confirmed, binding a ConfirmBirthViewModel
 * to a Compose Scaffold. Data flows one way: uiState drives the content, the primary button label
 * and the loading overlay, while taps go back to the view model as ConfirmBirthAction values
 * through onAction. One-off events from the view model's event flow either open an alert held in
 * local state or call onNavigation. Lifecycle events send an init analytics action on ON_CREATE
 * and OnReturnFromPersonalData on every ON_RESUME.
 */
package com.quanorex.android.features.user.features.familyaccount.subscreen.confirmbirth

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertButtons
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.UiAlertType
import com.quanorex.android.common.core_ui.components.alerts.model.UiAlertButtonsModel
import com.quanorex.android.common.core_ui.components.button.CustomPrimaryButton
import com.quanorex.android.common.core_ui.components.button.PrimaryButtonUiModel
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.modifier.bottomBarPaddings
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorGrey800
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.dimenSmall
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText

import kotlinx.coroutines.flow.collectLatest

@Composable
fun ConfirmBirthScreen(
    viewModel: ConfirmBirthViewModel = hiltViewModel(),
    onNavigation: (ConfirmBirthNavigation) -> Unit
) {
    // Collecting the state flow as Compose state makes every new emission recompose the screen
    // with the latest values.
    val uiState by viewModel.uiState.collectAsState()
    // The alert lives only in this composition's remembered state. Null means no alert is shown.
    // Every alert button and dismissal sets it back to null to close it.
    var uiAlertModel: UiAlertModel? by remember {
        mutableStateOf(null)
    }

    // System back sends the same NavigateBack as the top bar back button and the Cancel button, so
    // all three exits behave alike.
    BackHandler {
        onNavigation(ConfirmBirthNavigation.NavigateBack)
    }

    OnLifecycleEvent { _, event ->
        when (event) {
            // The init analytics action is sent from ON_CREATE rather than the composition body,
            // so recomposition does not send it again.
            Lifecycle.Event.ON_CREATE -> {
                viewModel.onAction(ConfirmBirthAction.OnSendAnalytics(ConfirmBirthAnalytics.AnalyticsEvent.OnInit))
            }
            // This runs on every ON_RESUME, not just the first one. The view model's
            // OnReturnFromPersonalData handling must therefore tolerate repeated calls.
            Lifecycle.Event.ON_RESUME -> {
                viewModel.onAction(ConfirmBirthAction.OnReturnFromPersonalData)
            }
            else -> Unit
        }
    }

    // The effect is keyed on the event flow instance, so collection starts once and restarts only
    // if that flow object changes. Each branch only sets state or calls a callback.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest {
            when(it) {
                is ConfirmBirthViewModel.Event.ShowUiAlert -> uiAlertModel = it.model
                // Navigation requests come from the view model, so it decides where Continue leads
                // after its own checks.
                ConfirmBirthViewModel.Event.GoToPersonalData -> onNavigation(ConfirmBirthNavigation.NavigateToPersonalData)
                ConfirmBirthViewModel.Event.GoToSendInvitation -> onNavigation(ConfirmBirthNavigation.NavigateToSendInvitation)
            }
        }
    }

    Scaffold(
        modifier = Modifier,
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.label_family_account),
                    navigationIcon = {
                        BackButton(
                            onClick = {
                                onNavigation(ConfirmBirthNavigation.NavigateBack)
                            }
                        )
                    }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier.padding(spacingRegular).bottomBarPaddings(),
                verticalArrangement = Arrangement.spacedBy(spacingMedium),
                horizontalAlignment = Alignment.Start
            ) {

                // The label depends on whether a birth date is already known. A non-null birthDate
                // shows confirm-and-continue, and null shows continue. Both labels send the same
                // OnContinueClicked, so the view model chooses the outcome.
                val primaryText = if (uiState.birthDate != null) {
                    R.string.button_confirm_and_continue
                } else {
                    R.string.button_continue
                }

                CustomPrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    model = PrimaryButtonUiModel(
                        label = UiText.StringResource(primaryText)
                    ),
                    shape = RoundedCornerShape(dimenSmall),
                    onClick = {
                        viewModel.onAction(ConfirmBirthAction.OnContinueClicked)
                    }
                )

                // Cancel is drawn as a transparent button with grey text. It navigates back
                // directly without going through the view model.
                CustomPrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    model = PrimaryButtonUiModel(
                        label = UiText.StringResource(R.string.button_cancel)
                    ),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent,
                        contentColor = ibColorGrey800
                    ),
                    onClick = {
                        onNavigation(ConfirmBirthNavigation.NavigateBack)
                    }
                )

            }
        },
        containerColor = ibColorGrey100,
        contentWindowInsets = WindowInsets.safeDrawing
    ) { innerPadding ->

        ConfirmBirthContent(
            modifier = Modifier.padding(innerPadding),
            uiState = uiState,
            onAction = viewModel::onAction
        )

        // The alert is drawn inside the Scaffold content, and only while a model is held.
        uiAlertModel?.let {

            // Only CONFIRMATION alerts get custom buttons. Every other type passes null for the
            // buttons and can only be closed through onDismissRequest.
            CustomUiAlert(
                model = it,
                buttons = if (it.type == UiAlertType.CONFIRMATION) {
                    {
                        // Both buttons clear the alert first. The left one also sends
                        // OnUpdateBirthClicked, so the alert is already gone before the view model
                        // reacts.
                        UiAlertButtons(
                            uiAlertButtonsModel = UiAlertButtonsModel(
                                rightBtn = UiAlertButtonsModel.ActionAlertBtn(
                                    description = UiText.StringResource(R.string.button_close),
                                    onClick = {
                                        uiAlertModel = null
                                    }
                                ),
                                leftBtn = UiAlertButtonsModel.ActionAlertBtn(
                                    description = UiText.StringResource(R.string.button_alert_go_profile),
                                    onClick = {
                                        uiAlertModel = null
                                        viewModel.onAction(ConfirmBirthAction.OnUpdateBirthClicked)
                                    }
                                ),
                            ),
                        )
                    }
                } else {
                    // With null buttons the alert relies on CustomUiAlert's own handling of its
                    // buttons.
                    null
                },
                onDismissRequest = {
                    uiAlertModel = null
                }
            )

        }
    }

    // The loading dialog is placed after the Scaffold, so it is drawn over the screen whenever
    // uiState.loading is true.
    if (uiState.loading) {
        LoadingDialogScreen()
    }

}
