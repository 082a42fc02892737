/*
 * Shows either a list of policy holders or a data-entry form, switching on the view model's
 * viewState, and passes every user action to AllianzFusionHoldersViewModel. State flows one way:
 * uiState is collected and handed to AllianzFusionHoldersContent, while one-off events are
 * collected in a lifecycle-bound effect and turned into navigation or into local flags that open
 * one of two alerts. The back and continue buttons both branch on viewState, so the same controls
 * serve both modes. Results leave the screen only through onBackPressed, carrying a holder id or
 * null.
 */
package com.quanorex.android.features.ancillaries.screen.allianz.holders

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.modifier.noRippleClickable
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.UiText

/**
 * onBackPressed is the screen's only exit: it gets a holder id when the view model emits a result,
 * and null when the user backs out of list mode.
 */
@Composable
fun AllianzFusionHoldersScreen(
    onBackPressed: (holderId: String?) -> Unit,
    viewModel: AllianzFusionHoldersViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state triggers
    // recomposition of everything that reads screenState.
    val screenState by viewModel.uiState.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current
    // These flags are held with remember, not rememberSaveable, so an open alert is not restored
    // after a configuration change.
    var missingFieldsAlertShown by remember { mutableStateOf(false) }
    var helpAlertShown by remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the lifecycle owner, so the effect restarts only if the owner changes.
    // repeatOnLifecycle cancels the event collection when the screen drops below STARTED and
    // starts it again on return.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.event.collect { event ->
                when (event) {
                    is AllianzFusionHoldersViewModel.Event.NavigateBackWithResult -> {
                        // Leaves the screen with the holder id chosen in the view model.
                        onBackPressed(event.holderId)
                    }

                    is AllianzFusionHoldersViewModel.Event.ShowMissingFieldsError -> {
                        // Events only set flags here. The alerts themselves are drawn by the if
                        // blocks at the end of this function.
                        missingFieldsAlertShown = true
                    }

                    is AllianzFusionHoldersViewModel.Event.ShowPolicyHolderHelp -> {
                        helpAlertShown = true
                    }
                }
            }
        }
    }

    Scaffold(
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = if (screenState.viewState == AllianzFusionHoldersViewState.LIST) {
                        // Only LIST gets the policy holder title. Any other state, which here
                        // means FORM, gets the data-needed title.
                        UiText.StringResource(R.string.label_policy_holder)
                    } else {
                        UiText.StringResource(R.string.label_title_data_needed)
                    },
                    navigationIcon = {
                        BackButton {
                            // In form mode, back is handed to the view model instead of leaving
                            // the screen. In list mode it exits with null, so no holder is
                            // returned.
                            if (screenState.viewState == AllianzFusionHoldersViewState.FORM) {
                                viewModel.onBackFromForm()
                            } else {
                                onBackPressed(null)
                            }
                        }
                    }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = ibColorWhite)
                    .navigationBarsPadding()
                    .imePadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The button is always enabled. Missing input is reported through the view model's
                // ShowMissingFieldsError event instead of by disabling the button.
                ColoredButton(
                    text = stringResource(id = R.string.button_continue),
                    enabled = true,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(spacingRegular),
                    onClick = {
                        when (screenState.viewState) {
                            // The when covers both view states, so a new state added to the enum
                            // would have to be handled here before this compiles.
                            AllianzFusionHoldersViewState.LIST -> viewModel.onContinueClicked()
                            AllianzFusionHoldersViewState.FORM -> viewModel.onFormContinueClicked()
                        }
                    }
                )
            }
        },
        contentWindowInsets = WindowInsets.safeDrawing
    ) { contentPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .noRippleClickable { focusManager.clearFocus() }
                .padding(contentPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // The surrounding Box clears focus on any tap outside a field, which hides the
            // keyboard. Field edits go straight to the view model through method references, while
            // the help tap only sets the local flag, just as the ShowPolicyHolderHelp event does.
            AllianzFusionHoldersContent(
                modifier = Modifier.fillMaxSize(),
                uiState = screenState,
                onItemSelected = viewModel::selectListItem,
                onCarouselPassengerSelected = viewModel::onCarouselPassengerSelected,
                onFormFieldChanged = viewModel::onFormFieldChanged,
                onDateFormFieldChanged = viewModel::onDateFormFieldChanged,
                onPickerFormFieldChanged = viewModel::onPickerFormFieldChanged,
                getKeyboardOptionsForField = viewModel::getKeyboardOptionsForField,
                onHelpClick = { helpAlertShown = true }
            )
        }
    }

    // Drawn after the Scaffold so the alert overlays it. The button and the dismiss request both
    // reset the flag, so either one closes the alert.
    if (missingFieldsAlertShown) {
        CustomUiAlert(
            model = UiAlertModel(
                title = UiText.StringResource(R.string.alert_title_info),
                message = UiText.StringResource(R.string.label_insurance_form_error)
            ),
            buttons = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Center
                ) {
                    TextButton(
                        onClick = { missingFieldsAlertShown = false }
                    ) {}
                }
            },
            onDismissRequest = { missingFieldsAlertShown = false }
        )
    }

    // Same pattern as the missing-fields alert, triggered either by the help tap in the content or
    // by the view model's help event.
    if (helpAlertShown) {
        CustomUiAlert(
            model = UiAlertModel(
                title = UiText.StringResource(R.string.alert_title_info),
                message = UiText.StringResource(R.string.alert_insurance_policy_holder_help)
            ),
            buttons = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Center
                ) {
                    TextButton(
                        onClick = { helpAlertShown = false }
                    ) {}
                }
            },
            onDismissRequest = { helpAlertShown = false }
        )
    }
}
