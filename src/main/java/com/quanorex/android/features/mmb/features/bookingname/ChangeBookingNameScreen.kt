/*
 * Shows a form for editing a booking's name and connects it to ChangeBookingNameViewModel. The
 * screen reads the view model's uiState to fill the field, pick the buttons and show loading or
 * error dialogs. It collects the view model's one-shot events, and an update event closes the
 * screen. ChangeBookingNameContent holds no state of its own: every tap and keystroke goes back up
 * as a ChangeBookingNameAction, and the screen routes each action to the view model, the back
 * callback or the local delete confirmation. The form is initialized when the lifecycle reaches
 * ON_CREATE.
 */
package com.quanorex.android.features.mmb.features.bookingname

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ActionButtonModel
import com.quanorex.android.common.core_ui.components.button.ActionRowCard
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.deprecated.forms.FormFieldEntry
import com.quanorex.android.common.core_ui.components.deprecated.forms.text.FormField
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.labelMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.OnLifecycleEvent
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.common.core_ui.utils.validation.getErrorComposableString
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.features.mmb.common.CustomAlert
import com.quanorex.android.features.mmb.common.ErrorAlert

import kotlinx.coroutines.flow.collectLatest

@Composable
fun ChangeBookingNameScreen(
    viewModel: ChangeBookingNameViewModel = hiltViewModel(),
    onBackPressed: () -> Unit,
) {
    // This uses plain remember, so the open confirmation is lost whenever this composable leaves
    // the composition.
    var showDelete by remember { mutableStateOf(false) }
    // Each new uiState emission recomposes the screen, so the field, buttons and dialogs always
    // follow the latest state.
    val uiState by viewModel.uiState.collectAsState()
    OnLifecycleEvent { _, event ->
        when (event) {
            // Only ON_CREATE triggers initializeForm, and every other lifecycle event is ignored.
            Lifecycle.Event.ON_CREATE -> viewModel.initializeForm()
            else -> {
                // Nothing to do
            }
        }
    }
    // The key is the event flow object, so collection starts once and restarts only if the view
    // model exposes a different flow. collectLatest cancels any unfinished handler when a newer
    // event arrives.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collectLatest { event ->
            when (event) {
                // A completed update leaves the screen through the same callback as the back
                // button.
                ChangeBookingNameViewModel.Event.UpdatedBookingName -> onBackPressed()
                ChangeBookingNameViewModel.Event.NoMessageEvent -> Unit
            }
        }
    }
    // The field reports valid until the state is dirty. For example, an untouched empty name shows
    // no error, but once isDirty is true the name's own validation decides. A null name value is
    // shown as an empty string.
    ChangeBookingNameContent(
        nameField = FormFieldEntry(
            value = uiState.name.value.orEmpty(),
            hint = stringResource(id = R.string.label_booking_name_field),
            isValid = !uiState.isDirty || uiState.name.isValid,
            invalidReason = uiState.name.validation.getErrorComposableString()
        ),
        isNewForm = uiState.isNewForm,
        onAction = { action ->
            when (action) {
                ChangeBookingNameAction.GoBack -> onBackPressed()
                ChangeBookingNameAction.Update -> viewModel.updateBookingName()
                // Delete never reaches the view model directly. It only opens the confirmation
                // below, and deleteBookingName runs from that alert's confirm button.
                ChangeBookingNameAction.Delete -> showDelete = true
                is ChangeBookingNameAction.UpdateField -> viewModel.updateNameField(action.value)
            }
        }
    )
    // The branches are checked in order, so a pending load hides any error. The error dialog
    // appears only once isLoading is false and the error differs from IberiaCoreError.None.
    // Dismissing it hands control to acceptError.
    when {
        uiState.isLoading -> LoadingDialogScreen()
        uiState.error != IberiaCoreError.None -> ErrorAlert(
            error = uiState.error,
            onDismissRequest = { viewModel.acceptError() }
        )
    }

    // The confirmation exists only in this composable's local state. Only its buttons clear it,
    // because onDismiss is empty and tapping outside or pressing back leaves the alert open.
    if (showDelete) {
        // The two buttons each take weight 1f, so they split the alert's row equally. The confirm
        // button clears the flag first, so the alert closes in the same recomposition that the
        // delete request starts.
        CustomAlert(
            title = stringResource(id = R.string.label_important),
            message = stringResource(id = R.string.alert_delete_travel_name),
            buttons = {
                TextButton(
                    onClick = { showDelete = false },
                    content = cancelButtonText,
                    modifier = Modifier.weight(1f)
                )
                TextButton(
                    onClick = {
                        showDelete = false
                        viewModel.deleteBookingName()
                    },
                    content = deleteButtonText,
                    modifier = Modifier.weight(1f)
                )
            },
            onDismissRequest = { },
        )
    }
}

/**
 * All behaviour arrives through onAction. The modifier parameter is applied only to the white
 * column that wraps the name field, not to the Scaffold or the outer layout.
 */
@Composable
internal fun ChangeBookingNameContent(
    modifier: Modifier = Modifier,
    nameField: FormFieldEntry,
    isNewForm: Boolean,
    onAction: (ChangeBookingNameAction) -> Unit,
) {
    // The Scaffold's content padding comes from the safeDrawing insets and is applied to the Box,
    // which keeps both columns clear of system bars and cutouts.
    Scaffold(
        topBar = {
            IberiaTopBar(
                style = CustomTopBarStyle.FlatGray,
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.label_booking_name_title),
                    navigationIcon = {
                        BackButton(onClick = { onAction(ChangeBookingNameAction.GoBack) })
                    }
                )
            )
        },
        containerColor = ibColorGrey100,
        contentWindowInsets = WindowInsets.safeDrawing
    ) { paddings ->
        Box(
            modifier = Modifier
                .padding(paddings)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // This column and the button column below share one Box, aligned to top and bottom
            // respectively, so the buttons stay pinned to the bottom edge whatever the field's
            // height.
            Column(
                modifier = Modifier.align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    modifier = modifier
                        .background(ibColorWhite)
                ) {
                    // Every keystroke becomes an UpdateField action. The displayed value changes
                    // only when the view model's state comes back.
                    FormField(
                        entry = nameField,
                        onValueChange = {
                            onAction(ChangeBookingNameAction.UpdateField(it))
                        }
                    )
                }
                // The explanatory text sits outside the white field container, so it is drawn on
                // the grey Scaffold background.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(spacingRegular),
                    text = stringResource(id = R.string.label_booking_name_text),
                    textAlign = TextAlign.Center,
                    style = labelMedium
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(spacingRegular)
                    .align(alignment = Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A new form gets a single accept button. An existing name gets delete and update
                // actions instead. Accept and update both emit the same Update action.
                if (isNewForm) {
                    ColoredButton(
                        text = stringResource(id = R.string.button_accept),
                        onClick = { onAction(ChangeBookingNameAction.Update) }
                    )
                } else {
                    // The delete action only opens the screen's confirmation, while update goes
                    // straight to the view model.
                    ActionRowCard(
                        actions = listOf(
                            ActionButtonModel(
                                icon = R.drawable.ic_remove,
                                text = UiText.StringResource(R.string.button_delete),
                                onClick = { onAction(ChangeBookingNameAction.Delete) }
                            ),
                            ActionButtonModel(
                                icon = R.drawable.ic_reload,
                                text = UiText.StringResource(R.string.button_update),
                                onClick = { onAction(ChangeBookingNameAction.Update) }
                            )
                        ),
                    )
                }
            }
        }
    }
}

/**
 * The preview renders only the stateless content with fixed values, so no view model or Hilt setup
 * is needed.
 */
@Preview
@Composable
private fun ChangeBookingNameScreenPreview() {
    IberiaTheme {
        // isNewForm is true here, so the preview shows the single accept button rather than the
        // delete and update row.
        ChangeBookingNameContent(
            isNewForm = true,
            nameField = FormFieldEntry(
                value = "Jane",
                hint = stringResource(id = R.string.label_name)
            ),
            onAction = {}
        )
    }
}
