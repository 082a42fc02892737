/*
 * Renders the check-in screen that asks for a passenger's name and first surname, and connects a
 * Hilt-provided DuplicatedSurnameViewModel to a stateless content composable. The screen collects
 * uiState for the loading flag, the error and the field values, then turns each field into a
 * FormFieldEntry. Edits and the check-in tap go back to the view model. A separate event flow
 * carries one-off navigation, which passes the resulting BookingInformation to the goToCheckIn
 * callback. Previews render the content alone, with empty fields and no-op callbacks.
 */
package com.quanorex.android.presentation.screens.checkin.duplicatedsurname

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.deprecated.forms.FormFieldEntry
import com.quanorex.android.common.core_ui.components.deprecated.forms.text.FormField
import com.quanorex.android.common.core_ui.components.forms.RequiredFieldId
import com.quanorex.android.common.core_ui.components.loading.LoadingDialog
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.domain.common.entities.checkin.BookingInformation
import com.quanorex.android.domain.core.error.IberiaCoreError
import com.quanorex.android.presentation.components.dialogs.ErrorAlert
import com.quanorex.android.presentation.screens.payment.form.nemuru.toFormFieldEntry
import kotlinx.coroutines.flow.collectLatest

@Composable
fun DuplicatedSurnameScreen(
    viewModel: DuplicatedSurnameViewModel = hiltViewModel(),
    goToCheckIn: (BookingInformation) -> Unit,
    onBackPressed: () -> Unit,
) {
    // Recomposes whenever the view model publishes a new state, and every field, the dialog choice
    // and the handlers below read from this snapshot.
    val state by viewModel.uiState.collectAsState()

    // Keyed on the event flow, so collection starts once per flow instance and restarts only if
    // the view model exposes a different flow. collectLatest cancels the handling of an earlier
    // event when a newer one arrives.
    LaunchedEffect(viewModel.event) {
        viewModel.event
            .collectLatest { event ->
                when (event) {
                    is DuplicatedSurnameViewModel.NavigationEvent.GoToCheckIn -> {
                        goToCheckIn(event.bookingInformation)
                    }
                }
            }
    }

    when {
        // Loading is checked first, so if loading and an error are set at once, only the loading
        // dialog shows. The form below is composed in every case, underneath any dialog.
        state.isLoading -> LoadingDialog()
        // The alert shows while the error differs from None, and dismissing it calls acceptError
        // on the view model.
        state.error != IberiaCoreError.None -> ErrorAlert(
            error = state.error,
            onDismiss = { viewModel.acceptError() }
        )
    }

    // The first field shown is built from state.surname with the first-surname hint, and the
    // second from state.name with the name hint. Both receive the inverse of state.isDirty as
    // their isDirty flag.
    DuplicatedSurnameContent(
        nameField = state.surname.toFormFieldEntry(
            LocalContext.current,
            isDirty = !state.isDirty,
            hint = stringResource(id = R.string.hint_first_surname)
        ),
        surnameField = state.name.toFormFieldEntry(
            LocalContext.current,
            isDirty = !state.isDirty,
            hint = stringResource(id = R.string.hint_name)
        ),
        onUpdate = { requiredFieldId, s ->
            viewModel.updateField(requiredFieldId, s)
        },
        onCheckin = {
            viewModel.checkIn()
        },
        onBackPressed = onBackPressed
    )
}

@Composable
fun DuplicatedSurnameContent(
    modifier: Modifier = Modifier,
    nameField: FormFieldEntry,
    surnameField: FormFieldEntry,
    onUpdate: (requiredFieldId: RequiredFieldId, value: String) -> Unit,
    onCheckin: () -> Unit,
    onBackPressed: () -> Unit,
) {
    // The scaffold supplies a grey background behind a white column. Its padding is applied first,
    // so the form starts below the top bar.
    Scaffold(
        topBar = {
            IberiaTopBar(
                style = CustomTopBarStyle.FlatWhite,
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.button_check_in),
                    navigationIcon = { BackButton(onClick = { onBackPressed() }) }
                )
            )
        },
        backgroundColor = ibColorGrey100
    ) { paddingValues ->
        Column(
            modifier = modifier
                .padding(paddingValues)
                .fillMaxHeight()
                .background(ibColorWhite)
        ) {
            // An edit is forwarded only when the entry has an id, because onUpdate needs the
            // RequiredFieldId to name the changed field. Text typed into an entry without an id is
            // discarded.
            FormField(
                entry = nameField,
                onValueChange = { value -> nameField.id?.let { onUpdate(it, value) } })
            FormField(
                entry = surnameField,
                onValueChange = { value -> surnameField.id?.let { onUpdate(it, value) } })
            Column(modifier = Modifier.padding(16.dp)) {
                // Nothing is validated here, and tapping the button only calls onCheckin.
                ColoredButton(
                    onClick = onCheckin,
                    text = stringResource(id = R.string.button_check_in),
                )
            }
        }
    }
}


//region - Preview -

@Preview(showBackground = true)
@Composable
private fun DuplicatedSurnameScreenPreview() {
    IberiaTheme {
        duplicatedSurnameScreenPreviewContent()
    }
}

@Composable
private fun duplicatedSurnameScreenPreviewContent() {
    // Empty values and no-op callbacks let the layout render without a view model or Hilt.
    DuplicatedSurnameContent(
        nameField = FormFieldEntry(value = "", hint = stringResource(id = R.string.hint_name)),
        surnameField = FormFieldEntry(value = "", hint = stringResource(id = R.string.hint_surnames)),
        onUpdate = { _, _ -> },
        onCheckin = {},
        onBackPressed = {},
    )
}

//endregion - Preview -
