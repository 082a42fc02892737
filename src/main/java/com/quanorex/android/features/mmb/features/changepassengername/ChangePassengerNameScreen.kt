/*
 * Builds the Compose screen where a passenger's name and surname are edited and then confirmed in
 * a bottom sheet before being saved. ChangePassengerNameScreen reads the view model's uiState and
 * event flow and sends every user action back as a UiEvent. Each event is passed to
 * handleNavigationEvent together with the shared bottom sheet state. Tapping save on the form only
 * sends ShowConfirmationChange; the sheet's accept button sends ChangeName and collapses the
 * sheet. While loading, a loading dialog replaces the alerts; otherwise messageEvent picks which
 * error alert, if any, is shown, and dismissing it sends AcceptError.
 */
package com.quanorex.android.features.mmb.features.changepassengername

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.alerts.CustomUiAlert
import com.quanorex.android.common.core_ui.components.alerts.UiAlertModel
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.button.topbar.BackButton
import com.quanorex.android.common.core_ui.components.deprecated.forms.FormFieldEntry
import com.quanorex.android.common.core_ui.components.deprecated.forms.text.FormField
import com.quanorex.android.common.core_ui.components.loading.LoadingDialogScreen
import com.quanorex.android.common.core_ui.components.tobbar.CustomTopBarStyle
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBar
import com.quanorex.android.common.core_ui.components.tobbar.IberiaTopBarModel
import com.quanorex.android.common.core_ui.theme.bodySmall
import com.quanorex.android.common.core_ui.theme.bodySmallCentered
import com.quanorex.android.common.core_ui.theme.dimenRegular
import com.quanorex.android.common.core_ui.theme.dimenSemiRegular
import com.quanorex.android.common.core_ui.theme.dimenXLarge
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorGrey100
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed500
import com.quanorex.android.common.core_ui.theme.ibColorWhite
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.spacingSemiMedium
import com.quanorex.android.common.core_ui.utils.UiText
import com.quanorex.android.features.mmb.features.changepassengername.ChangePassengerNameViewModel.Field
import com.quanorex.android.features.mmb.features.changepassengername.ChangePassengerNameViewModel.Field.Name
import com.quanorex.android.features.mmb.features.changepassengername.ChangePassengerNameViewModel.Field.Surname
import com.quanorex.android.features.mmb.features.changepassengername.ChangePassengerNameViewModel.MessageEvent
import com.quanorex.android.features.mmb.features.changepassengername.ChangePassengerNameViewModel.UiEvent

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Composable
fun ChangePassengerNameScreen(
    viewModel: ChangePassengerNameViewModel = hiltViewModel(),
    onBackPressed: (didCheckIn: Boolean) -> Unit
) {

    // The handler is registered disabled, so a system back press is not intercepted here and this
    // lambda does not run; only the top bar's back button reaches onBackPressed(false).
    BackHandler(enabled = false) {
        onBackPressed(false)
    }

    // Each new uiState value recomposes the screen, so the fields, the loading dialog and the
    // alerts always mirror the view model.
    val state by viewModel.uiState.collectAsState()
    val scope = rememberCoroutineScope()
    // This one sheet state is shared by the sheet, the form (whose fields are enabled only while
    // it is collapsed) and the event handler, so all three see the same expanded or collapsed
    // value.
    val scaffoldState = rememberBottomSheetScaffoldState()

    // Navigation
    LaunchedEffect(viewModel.event) {
        // collectLatest cancels the handling of a previous event if a new one arrives before it
        // finishes. The effect is keyed on the flow instance, so collection restarts only if the
        // view model exposes a different flow.
        viewModel.event.collectLatest { navigation ->
            handleNavigationEvent(
                navigation,
                scope,
                onBackPressed = onBackPressed,
                scaffoldState
            )
        }
    }

    // The stateless view gets plain values and callbacks; all state changes go through setUiEvent,
    // and sheet collapsing is launched in the composition's coroutine scope because collapse()
    // suspends.
    ChangePassengerNameView(
        name = state.name,
        surname = state.surname,
        scaffoldState = scaffoldState,
        update = { field ->
            viewModel.setUiEvent(UiEvent.UpdateField(field))
        },
        onShowConfirmation = {
            viewModel.setUiEvent(UiEvent.ShowConfirmationChange)
        },
        onSaveClick = {
            viewModel.setUiEvent(UiEvent.ChangeName)
            scope.launch { scaffoldState.bottomSheetState.collapse() }
        },
        onCancelClick = {
            scope.launch { scaffoldState.bottomSheetState.collapse() }
        },
        onBackPressed = { onBackPressed(false) }
    )

    // Loading takes precedence: while loading is true no alert is drawn, even if messageEvent
    // already holds an error, and the alert appears once loading turns false.
    if (state.loading) {
        LoadingDialogScreen()
    } else {
        when (state.messageEvent) {
            MessageEvent.NoMessageEvent -> { /* Nothing */
            }

            is MessageEvent.NotAllowedError -> {
                // Shown for NotAllowedError; the alert stays on screen until AcceptError leads the
                // view model to publish a different messageEvent.
                CustomUiAlert(
                    model = UiAlertModel(
                        title = UiText.StringResource(R.string.label_change_personal_data_error_412_title),
                        message = UiText.StringResource(R.string.label_change_personal_data_error_412_body)
                    ),
                    onDismissRequest = { viewModel.setUiEvent(UiEvent.AcceptError) }
                )
            }

            // Any other failure reported as UnknownError gets the generic alert, dismissed the
            // same way through AcceptError.
            MessageEvent.UnknownError -> {
                CustomUiAlert(
                    model = UiAlertModel(
                        title = UiText.StringResource(R.string.label_change_personal_data_error_500_title),
                        message = UiText.StringResource(R.string.label_change_personal_data_error_500_body)
                    ),
                    onDismissRequest = { viewModel.setUiEvent(UiEvent.AcceptError) }
                )
            }
        }

    }
}

/**
 * Stateless layout that can be driven from tests or previews; its default scaffoldState lets it
 * run without a caller-supplied sheet state. The form's fields are enabled only while the sheet is
 * collapsed, so the name cannot be edited while it is being confirmed.
 */
@Composable
internal fun ChangePassengerNameView(
    name: ChangePassengerNameViewModel.FormField,
    surname: ChangePassengerNameViewModel.FormField,
    scaffoldState: BottomSheetScaffoldState = rememberBottomSheetScaffoldState(),
    update: (field: Field) -> Unit,
    onShowConfirmation: () -> Unit,
    onSaveClick: () -> Unit,
    onCancelClick: () -> Unit,
    onBackPressed: () -> Unit
) {

    // The sheet shows the full name joined with one space, e.g. name "Ana" and surname "Lopez"
    // give "Ana Lopez"; an empty name leaves a leading space. The form's save button is wired to
    // onShowConfirmation, not to the real save.
    BottomSheetSelector(
        name = name.value + " " + surname.value,
        scaffoldState = scaffoldState,
        onSaveClick = onSaveClick,
        onCancelClick = onCancelClick,
        content = {
            ChangePassengerNameForm(
                name = name,
                surname = surname,
                fieldsEnabled = scaffoldState.bottomSheetState.isCollapsed,
                update = update,
                onBackPressed = onBackPressed,
                onSaveClick = onShowConfirmation
            )
        }
    )

}

@Composable
private fun ChangePassengerNameForm(
    name: ChangePassengerNameViewModel.FormField,
    surname: ChangePassengerNameViewModel.FormField,
    fieldsEnabled: Boolean,
    update: (field: Field) -> Unit,
    onBackPressed: () -> Unit,
    onSaveClick: () -> Unit
) {
    // The top bar's back button calls onBackPressed, which the screen turns into
    // onBackPressed(false).
    Scaffold(
        topBar = {
            IberiaTopBar(
                model = IberiaTopBarModel(
                    title = UiText.StringResource(R.string.label_change_personal_data_title),
                    navigationIcon = { BackButton(onClick = onBackPressed) }
                ),
                style = CustomTopBarStyle.FlatGray
            )
        },
        backgroundColor = ibColorGrey100
    ) { paddings ->
        Box(
            Modifier
                .fillMaxSize()
                .padding(paddings)
        ) {
            // Info text, the condition bullet and the two fields stack top to bottom; the save
            // button is placed separately in the Box so it stays pinned at the bottom.
            Column {
                Text(
                    text = stringResource(R.string.label_change_personal_data_info),
                    modifier = Modifier.padding(spacingRegular),
                    style = bodySmallCentered
                )

                ItemView(
                    Modifier
                        .background(ibColorWhite)
                        .padding(spacingRegular)
                )

                Column(
                    modifier = Modifier.padding(top = spacingRegular)
                ) {
                    // Each keystroke is wrapped in Name and sent to the view model; the field
                    // shows name.value from state, so typed text appears only after the view model
                    // publishes it.
                    FormField(
                        modifier = Modifier.background(ibColorWhite),
                        entry = FormFieldEntry(
                            hint = stringResource(R.string.hint_name),
                            value = name.value,
                            isValid = name.isValid,
                            invalidReason = getInvalidReason(name.validation)
                        ),
                        onValueChange = { update(Name(it)) },
                        enabled = fieldsEnabled
                    )
                    // Same wiring as the name field, but edits are wrapped in Surname so the view
                    // model can tell the two fields apart.
                    FormField(
                        modifier = Modifier.background(ibColorWhite),
                        entry = FormFieldEntry(
                            hint = stringResource(R.string.hint_surname),
                            value = surname.value,
                            isValid = surname.isValid,
                            invalidReason = getInvalidReason(surname.validation)
                        ),
                        onValueChange = { update(Surname(it)) },
                        enabled = fieldsEnabled
                    )
                }
            }

            // Aligned to the bottom of the Box and drawn over the Column, so it overlaps the
            // fields if they grow that far down.
            ColoredButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(spacingRegular),
                text = stringResource(R.string.button_save),
                onClick = onSaveClick
            )
        }
    }

}

/**
 * Maps the view model's validation result to the field's error text: Empty gives an empty string,
 * InvalidCharacters gives the localized special-characters message, and Valid gives null. It is
 * composable only because stringResource must be read during composition.
 */
@Composable
private fun getInvalidReason(
    validation: ChangePassengerNameViewModel.FormField.Validation
): String? {
    return when (validation) {
        ChangePassengerNameViewModel.FormField.Validation.Empty -> ""
        ChangePassengerNameViewModel.FormField.Validation.InvalidCharacters -> stringResource(R.string.label_validation_special_characters)
        ChangePassengerNameViewModel.FormField.Validation.Valid -> null
    }
}

/**
 * Shows a single bullet line with the condition text, using a red dot as the bullet.
 */
@Composable
private fun ItemView(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = spacingMedium),
            verticalAlignment = Alignment.Top
        ) {

            // Modifier order matters here: the padding is applied first and stays outside the dot,
            // then the square of size spacingSemiMedium is clipped to a circle before it is filled
            // red. The vertical padding pushes the dot down so it lines up with the first line of
            // the top-aligned text.
            Box(
                modifier = Modifier
                    .padding(horizontal = spacingMedium, vertical = spacingSemiMedium)
                    .size(spacingSemiMedium)
                    .clip(CircleShape)
                    .background(ibColorPrimaryRed500)
            )

            Text(text = stringResource(R.string.label_change_personal_data_condition), style = bodySmall)
        }
    }
}

/**
 * Hosts the form as the scaffold's main content and the confirmation panel as the sheet. With a
 * peek height of 0 the sheet is invisible while collapsed, so it appears only when the shared
 * scaffoldState is expanded elsewhere. The system-bar insets keep both clear of the status and
 * navigation bars.
 */
@Composable
fun BottomSheetSelector(
    name: String,
    scaffoldState: BottomSheetScaffoldState,
    onSaveClick: () -> Unit,
    onCancelClick: () -> Unit,
    content: @Composable () -> Unit
) {
    BottomSheetScaffold(
        sheetContent = {
            ConfirmationChangeNamePanel(name, onSaveClick, onCancelClick)
        },
        modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars),
        scaffoldState = scaffoldState,
        sheetShape = RoundedCornerShape(topStart = spacingRegular, topEnd = spacingRegular),
        sheetPeekHeight = 0.dp,
        content = { content() }
    )
}

/**
 * Confirmation content: an icon, the prompt, the full name to be saved, then accept and cancel. In
 * this screen accept sends ChangeName and collapses the sheet, and cancel only collapses it.
 */
@Composable
internal fun ConfirmationChangeNamePanel(
    name: String,
    onSaveClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = dimenRegular, top = dimenSemiRegular, end = dimenRegular),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The null content description marks the icon as decorative, so accessibility services
        // skip it.
        Image(
            painter = painterResource(R.drawable.ic_help),
            contentDescription = null,
            modifier = Modifier.size(dimenXLarge)
        )
        Text(
            text = stringResource(R.string.label_change_personal_data_confirmation),
            modifier = Modifier.padding(top = spacingRegular),
            style = bodySmall,
            textAlign = TextAlign.Center
        )
        // Shows the joined name string exactly as passed in, without trimming, so an empty name or
        // surname still shows the extra space.
        Text(
            text = name, modifier = Modifier.padding(
                top = spacingRegular, bottom = spacingMedium
            ), style = headlineMedium
        )
        ColoredButton(
            modifier = Modifier.padding(spacingRegular),
            text = stringResource(R.string.button_accept),
            onClick = onSaveClick
        )

        TextButton(onCancelClick) {
            Text(text = stringResource(R.string.button_cancel))
        }
    }
}

@Preview
@Composable
fun ChangePassengerNameViewPreview() {
    IberiaTheme {
    }
}

@Preview
@Composable
fun ConfirmationChangeNamePanelPreview() {
    IberiaTheme {
    }
}
