/*
 * Shows a confirmation screen for deleting the member account and connects it to
 * DeleteUserConfirmViewModel. ConfirmDeleteUserScreen collects the view model's state, lays a
 * loading dialog and an error alert over the content, and navigates home whenever the view model's
 * event flow emits. DeleteUserScreenContent holds no state of its own. It draws the warning, the
 * bullet list, the confirmation switch and the actions from a UiState and reports user input
 * through callbacks. The outer function routes those callbacks to deleteUser, switchState and the
 * navigation lambdas. The preview renders the content with a default UiState.
 */
package com.quanorex.android.features.user.features.accountsettings.subscreens.deleteUser

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quanorex.android.common.common.R.drawable.ic_alert_triangle
import com.quanorex.android.common.common.R.string.alert_message_generic_error
import com.quanorex.android.common.common.R.string.label_delete_member
import com.quanorex.android.common.common.R.string.label_delete_member_continue_in_iberia
import com.quanorex.android.common.common.R.string.label_delete_member_warning_screen_bullet1
import com.quanorex.android.common.common.R.string.label_delete_member_warning_screen_bullet2
import com.quanorex.android.common.common.R.string.label_delete_member_warning_screen_bullet3
import com.quanorex.android.common.common.R.string.label_delete_member_warning_screen_bullet4
import com.quanorex.android.common.common.R.string.label_delete_member_warning_screen_header
import com.quanorex.android.common.common.R.string.label_delete_member_warning_screen_selector
import com.quanorex.android.common.common.R.string.label_delete_member_warning_screen_subheader
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.forms.formswitch.FormSwitchText
import com.quanorex.android.common.core_ui.components.list.BulletList
import com.quanorex.android.common.core_ui.components.loading.LoadingDialog
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.headlineBigBold
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.labelLarge
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.spacingLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.features.user.features.accountsettings.subscreens.deleteUser.DeleteUserConfirmViewModel.UiState
import kotlinx.coroutines.flow.collectLatest

/**
 * Connects the view model to the stateless content. The view model defaults to a Hilt-provided
 * instance, so callers normally pass only the two navigation lambdas.
 */
@Composable
fun ConfirmDeleteUserScreen(
    viewModel: DeleteUserConfirmViewModel = hiltViewModel(),
    onBackPressed: () -> Unit,
    goToHome: () -> Unit
) {
    // Sends the system back gesture to the same callback as the top bar's back button, so both
    // leave the screen the same way.
    BackHandler { onBackPressed.invoke() }
    val state by viewModel.state.collectAsState()

    // The dialog is drawn in addition to the content, not instead of it, so the screen stays
    // composed underneath while loading.
    if (state.isLoading) LoadingDialog()
    // The alert stays on screen for as long as the state's error differs from the None value.
    // Dismissing it only calls clearError, so it closes once the state that comes back has
    // changed. A null message falls back to the generic error string resource.
    if (state.isError != IberiaCoreError.None) {
        CustomUiAlert(
            UiAlertModel(
                message = state.isError.message?.let { UiText.DynamicString(it) }
                    ?: UiText.StringResource(alert_message_generic_error)
            ),
            onDismissRequest = { viewModel.clearError() }
        )
    }
    // Keyed on the event flow itself, so collection starts once and restarts only if the view
    // model exposes a different flow object. Every emission navigates home, and the emitted value
    // is ignored.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest { goToHome() }
    }

    // The same goToHome lambda serves both the event-driven navigation above and the explicit
    // "continue" link in the content.
    DeleteUserScreenContent(
        uiState = state,
        onBackPressed = onBackPressed,
        onDeleteClick = { viewModel.deleteUser() },
        onGoToHome = goToHome, onSwitchChecked = { viewModel.switchState(it) }
    )
}

/**
 * Takes only a UiState and callbacks, with no view model, which is what lets the preview below
 * render it with plain values.
 */
@Composable
private fun DeleteUserScreenContent(
    uiState: UiState,
    onBackPressed: () -> Unit,
    onDeleteClick: () -> Unit,
    onGoToHome: () -> Unit,
    onSwitchChecked: (Boolean) -> Unit
) {
    // The scaffold's padding values are applied to the body column so the content starts below the
    // top bar rather than under it.
    Scaffold(topBar =
    {
        IberiaTopBar(
            model = IberiaTopBarModel(
                title = UiText.StringResource(label_delete_member),
                navigationIcon = {
                    BackButton(onClick = { onBackPressed() })
                }
            ),
            style = CustomTopBarStyle.FlatGray
        )
    }

    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues)
                .fillMaxHeight()
                .background(color = ibColorGrey100),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With SpaceBetween on the parent column, this group is pushed to the top and the
            // action group below it to the bottom. Any spare height goes between the two groups.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon is decorative (its content description is null, so accessibility
                    // services skip it). It is tinted black whatever colours the drawable itself
                    // carries.
                    Image(
                        painter = painterResource(id = ic_alert_triangle),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = spacingMedium)
                            .size(48.dp),
                        colorFilter = ColorFilter.tint(color = Color.Black)
                    )
                    Text(
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(top = spacingLarge),
                        text = stringResource(id = label_delete_member_warning_screen_header),
                        style = headlineBigBold
                    )
                    Text(
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(top = spacingMedium),
                        text = stringResource(id = label_delete_member_warning_screen_subheader),
                        style = labelMedium
                    )

                    // The start alignment overrides the parent's horizontal centering for this one
                    // child, so the bullets line up on the left while the header texts stay
                    // centred. The four bullets are fixed string resources.
                    BulletList(
                        modifier = Modifier
                            .padding(horizontal = spacingMedium, vertical = spacingLarge)
                            .align(Alignment.Start),
                        list = listOf(
                            UiText.StringResource(label_delete_member_warning_screen_bullet1),
                            UiText.StringResource(label_delete_member_warning_screen_bullet2),
                            UiText.StringResource(label_delete_member_warning_screen_bullet3),
                            UiText.StringResource(label_delete_member_warning_screen_bullet4)
                        ),
                    )
                }
            }

            // Action group anchored to the bottom of the screen by the parent's SpaceBetween
            // arrangement.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = spacingMedium),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Checked and enabled both come from the UiState: the switch shows isChecked
                    // and accepts input only while isValid is true. Each change is forwarded to
                    // switchState, and the new checked value arrives through the next state
                    // emission.
                    FormSwitchText(
                        modifier = Modifier.background(color = ibColorWhite),
                        text = stringResource(id = label_delete_member_warning_screen_selector).asUiText(),
                        isChecked = uiState.isChecked,
                        onValueChange = { onSwitchChecked(it) },
                        isEnabled = uiState.isValid
                    )
                    // No enabled flag is passed, so every tap reaches deleteUser whatever the
                    // switch currently shows.
                    ColoredButton(
                        modifier = Modifier.padding(
                            horizontal = spacingLarge,
                            vertical = spacingMedium
                        ),
                        text = stringResource(id = label_delete_member),
                        onClick = { onDeleteClick() }
                    )
                    // A clickable text that leaves the flow through goToHome without calling
                    // deleteUser.
                    Text(
                        modifier = Modifier
                            .padding(spacingMedium)
                            .clickable { onGoToHome() },
                        text = stringResource(id = label_delete_member_continue_in_iberia),
                        style = labelLarge
                    )
                }
            }
        }
    }
}

/**
 * Renders the content with a default UiState and no-op callbacks, so no view model or Hilt graph
 * is needed.
 */
@Composable
@Preview
private fun DeleteScreenContentPreview() {
    DeleteUserScreenContent(
        uiState = UiState(),
        onBackPressed = { },
        onDeleteClick = { },
        onGoToHome = { },
        onSwitchChecked = {}
    )
}
