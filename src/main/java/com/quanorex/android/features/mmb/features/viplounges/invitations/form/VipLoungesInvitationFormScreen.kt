/*
 * Renders the VIP lounge invitation form as a Compose screen driven by a Hilt view model. It
 * initializes the model on ON_CREATE, collects its one-shot events to navigate back, and redraws
 * from the collected state. The bottom bar and form content turn user actions into UiEvent calls
 * on the model, except the terms link, which opens a URL directly. Above the scaffold it shows
 * either a loading dialog or, when not loading, at most one alert, with errors taking priority
 * over the cancel confirmation.
 */
package com.quanorex.android.features.mmb.features.viplounges.invitations.form

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertButtons
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.alerts.model.UiAlertButtonsModel
import com.quanorex.android.common.core_ui.components.button.CardImageButton
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.spacingNone
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.urlextension.openUrl
import com.quanorex.android.common.core_ui.utils.urlextension.WebInteractionLevel
import com.quanorex.android.features.mmb.features.viplounges.invitations.components.VipLoungesInvitationTopBar
import com.quanorex.android.features.mmb.features.viplounges.invitations.form.VipLoungesInvitationFormViewModel.Mode.NEW
import kotlinx.coroutines.flow.collectLatest

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VipLoungesInvitationFormScreen(
    viewModel: VipLoungesInvitationFormViewModel = hiltViewModel(),
    onBackClick: () -> Unit
) {

    // Read once during composition so the click lambdas below, which run outside composition, can
    // resolve UiText and open URLs.
    val context = LocalContext.current

    // Only ON_CREATE triggers initialize; every other lifecycle event is ignored, so returning to
    // the screen does not reload the form.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                viewModel.initialize()
            }
            else -> {}
        }
    }

    // Keyed on the event flow itself, so collection restarts only if the view model exposes a
    // different flow instance; collectLatest drops handling of an earlier event when a newer one
    // arrives.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest {
            when(it) {
                // Reuses the same onBackClick as the top bar, so leaving after a finished action
                // and pressing back navigate identically.
                VipLoungesInvitationFormViewModel.Event.GoBackToInvitationList ->
                    onBackClick()
            }
        }
    }

    // Delegated read of the state flow; each new state recomposes the scaffold, bottom bar and
    // alerts.
    val state by viewModel.state.collectAsState()

    Scaffold(
        topBar = {
            VipLoungesInvitationTopBar(
                onBackClick = onBackClick
            )
        },
        bottomBar = {
            VipLoungesInvitationBottomAppBar(
                mode = state.invitationForm.mode,
                onClick = {
                    when (state.invitationForm.mode) {
                        // The mode is read at click time. NEW submits the form, and any other mode
                        // only asks for confirmation. The actual cancellation is sent later by
                        // SureToCancelAlert's accept button.
                        NEW -> viewModel.setUiEvent(VipLoungesInvitationFormViewModel.UiEvent.SendInvitation)
                        else -> viewModel.setUiEvent(VipLoungesInvitationFormViewModel.UiEvent.CancelInvitationButtonClick)
                    }
                }
            )
        },
        containerColor = ibColorGrey100,
        contentWindowInsets = WindowInsets.safeDrawing,
    ) { paddings ->
        VipLoungesInvitationFormContent(
            modifier = Modifier
                .padding(paddings)
                .fillMaxHeight(),
            invitationForm = state.invitationForm,
            onAction = { action ->
                when (action) {
                    is VipLoungesInvitationFormAction.OnUpdateField -> viewModel.setUiEvent(
                        VipLoungesInvitationFormViewModel.UiEvent.UpdateField(action.field, action.value)
                    )
                    // The terms URL is resolved with the captured context at click time and opened
                    // with the LIGHT interaction level.
                    VipLoungesInvitationFormAction.OnClickTermsAndConditions -> {
                        context.openUrl(state.termsAndConditionsUrl.asString(context), WebInteractionLevel.LIGHT)
                    }
                }
            }
        )
    }

    // While loading, no alert is drawn even if error or sureToCancel is set; a pending alert
    // appears once loading clears.
    if (state.loading) {
        LoadingDialogScreen()
    } else {
        when {
            // Errors are checked before sureToCancel, so if both are set only the error alert
            // shows. Both alerts dismiss through HideAlert.
            state.error != VipLoungesInvitationFormViewModel.Error.None -> {
                ErrorAlert(
                    error = state.error,
                    onAccept = {
                        viewModel.setUiEvent(VipLoungesInvitationFormViewModel.UiEvent.HideAlert)
                    }
                )
            }
            state.sureToCancel -> {
                SureToCancelAlert(
                    onAccept = {
                        viewModel.setUiEvent(VipLoungesInvitationFormViewModel.UiEvent.CancelInvitation)
                    },
                    onCancel = {
                        viewModel.setUiEvent(VipLoungesInvitationFormViewModel.UiEvent.HideAlert)
                    }
                )
            }
        }
    }
}

@Composable
private fun VipLoungesInvitationBottomAppBar(
    mode: VipLoungesInvitationFormViewModel.Mode,
    onClick: () -> Unit
) {
    // The bottom padding is not passed, so it keeps the PaddingValues default of zero.
    BottomAppBar(
        containerColor = ibColorGrey100,
        contentPadding = PaddingValues(start = spacingNone, top = spacingNone, end = spacingNone)
    ) {
        // NEW shows a submit button, and every other mode shows a delete-style cancel button. Both
        // call the same onClick, which the screen branches on mode again.
        when (mode) {
            NEW -> {
                ColoredButton(
                    modifier = Modifier.padding(all = spacingRegular),
                    text = stringResource(R.string.button_submit),
                    onClick = onClick
                )
            }
            else -> {
                CardImageButton(
                    modifier = Modifier.padding(horizontal = spacingRegular),
                    iconId = R.drawable.ic_delete_gray,
                    text = UiText.StringResource(R.string.label_invitation_details_cancel),
                    onClick = onClick
                )
            }
        }

    }
}

@Composable
private fun ErrorAlert(
    error: VipLoungesInvitationFormViewModel.Error,
    onAccept: () -> Unit
) {
    // Only BadConditions gets a specific message about the flight number; any other non-None error
    // falls back to the generic message.
    val errorInfo = when (error) {
        VipLoungesInvitationFormViewModel.Error.BadConditions -> {
            UiText.StringResource(R.string.alert_label_flight_number_not_allowed_vip_room)
        }
        else -> UiText.StringResource(R.string.alert_message_generic_error)
    }

    // No buttons are supplied, so dismissing the alert is the only way out, and that sends
    // HideAlert through onAccept.
    CustomUiAlert(
        model = UiAlertModel(
            title = UiText.StringResource(R.string.label_important),
            message = errorInfo
        ),
        onDismissRequest = onAccept
    )
}

@Composable
private fun SureToCancelAlert(
    onAccept: () -> Unit,
    onCancel: () -> Unit
) {
    // "No" sits on the left and "Yes" on the right. Dismissing outside the alert also calls
    // onCancel, so only an explicit "Yes" sends CancelInvitation.
    CustomUiAlert(
        model = UiAlertModel(
            title = UiText.StringResource(R.string.label_important),
            message = UiText.StringResource(R.string.alert_label_cancel_invite_vip_room),
        ),
        buttons = {
            UiAlertButtons(
                uiAlertButtonsModel = UiAlertButtonsModel(
                    leftBtn = UiAlertButtonsModel.ActionAlertBtn(
                        null,
                        description = UiText.StringResource(R.string.button_no),
                        onClick = onCancel
                    ),
                    rightBtn = UiAlertButtonsModel.ActionAlertBtn(
                        null,
                        description = UiText.StringResource(R.string.button_yes),
                        onClick = onAccept
                    )
                )
            )
        },
        onDismissRequest = onCancel
    )
}
