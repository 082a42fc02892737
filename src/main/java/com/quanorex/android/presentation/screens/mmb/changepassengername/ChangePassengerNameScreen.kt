/*
 * Renders a screen for editing a passenger's first name and surname, backed by
 * ChangePassengerNameViewModel. The screen collects the view model's uiState to drive a loading
 * dialog, an error alert and the two form fields, and sends every user action back as a UiEvent
 * through setUiEvent. Saving takes two steps: the form's save button only sends
 * ShowConfirmationChange, and ChangeName is sent from the accept button of a bottom sheet that
 * shows the combined name. The view model's one-off event flow is collected in a LaunchedEffect
 * and handed to NavigationEventHandler along with the coroutine scope, the back callback and the
 * sheet state that the rest of the screen also uses.
 */
package com.quanorex.android.presentation.screens.mmb.changepassengername

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.button.ColoredButton
import com.quanorex.android.presentation.components.dialogs.CustomAlert
import com.quanorex.android.presentation.components.dialogs.LoadingDialog
import com.quanorex.android.presentation.components.forms.FormFieldEntry
import com.quanorex.android.presentation.components.forms.text.FormField
import com.quanorex.android.presentation.components.topbar.CustomTopBar
import com.quanorex.android.presentation.components.topbar.CustomTopBarStyle
import com.quanorex.android.presentation.screens.mmb.changepassengername.ChangePassengerNameViewModel.UiEvent
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.bodySmall
import com.quanorex.android.presentation.theme.bodySmallCentered
import com.quanorex.android.presentation.theme.dimenRegular
import com.quanorex.android.presentation.theme.dimenSemiRegular
import com.quanorex.android.presentation.theme.dimenXLarge
import com.quanorex.android.presentation.theme.headlineMedium
import com.quanorex.android.presentation.theme.ibColorGrey100
import com.quanorex.android.presentation.theme.ibColorPrimaryRed500
import com.quanorex.android.presentation.theme.ibColorWhite
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.spacingSemiMedium
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Composable
fun ChangePassengerNameScreen(
    model: ChangePassengerNameViewModel = hiltViewModel(),
    onBackPressed: (success: Boolean) -> Unit
) {
    // System back always reports false; the only other user of onBackPressed that could report
    // true is the event handler below, which receives the same callback.
    BackHandler { onBackPressed(false) }
    // Reading state.value inside this composable makes it recompose whenever the view model emits
    // a new state.
    val state = model.uiState.collectAsState()
    val scope = rememberCoroutineScope()
    val sheetState = rememberBottomSheetScaffoldState()
    // Keyed on the flow instance, so collection is not restarted by recomposition; collectLatest
    // cancels the handling of an earlier event when a newer one arrives.
    LaunchedEffect(model.event) {
        model.event.collectLatest(NavigationEventHandler(scope, onBackPressed, sheetState))
    }

    // While loading is true only the dialog is shown, so a pending messageEvent stays hidden until
    // loading turns false.
    when (state.value.loading) {
        true -> LoadingDialog()
        false -> {
            // Binding messageEvent to a val lets the is-branch smart-cast it to NotAllowedError.
            when (val messageEvent = state.value.messageEvent) {
                is ChangePassengerNameViewModel.MessageEvent.NotAllowedError -> CustomAlert(
                    title = stringResource(R.string.label_change_personal_data_error_412_title),
                    message = stringResource(R.string.label_change_personal_data_error_412_body)
                ) {
                    // The alert stays composed for as long as the state keeps this messageEvent,
                    // so dismissing it depends on the view model reacting to AcceptError.
                    model.setUiEvent(UiEvent.AcceptError)
                }
                // Same acceptance path as the branch above, with its own title and body texts.
                ChangePassengerNameViewModel.MessageEvent.UnknownError -> CustomAlert(
                    title = stringResource(R.string.label_change_personal_data_error_500_title),
                    message = stringResource(R.string.label_change_personal_data_error_500_body)
                ) {
                    model.setUiEvent(UiEvent.AcceptError)
                }
                // With no message pending nothing is drawn here and only the form below is
                // visible.
                ChangePassengerNameViewModel.MessageEvent.NoMessageEvent -> Unit
            }

        }
    }
    // Composed on every pass, including while loading, so the form stays in place beneath any
    // dialog or alert. Pressing accept in the sheet sends ChangeName first and then launches the
    // sheet collapse in the screen's scope; cancel only launches the collapse.
    ChangePassengerNameView(
        name = state.value.name,
        surname = state.value.surname,
        scaffoldState = sheetState,
        update = { field ->
            model.setUiEvent(UiEvent.UpdateField(field))
        },
        onShowConfirmation = {
            model.setUiEvent(UiEvent.ShowConfirmationChange)
        },
        onSaveClick = {
            model.setUiEvent(UiEvent.ChangeName)
            scope.launch(block = CollapseBottomSheetFirst(sheetState))
        },
        onCancelClick = {
            scope.launch(block = CollapseBottomSheetSecond(sheetState))
        },
        onBackPressed = { onBackPressed(false) }
    )
}

/**
 * Composable only because stringResource needs a composition. Valid maps to null, Empty maps to an
 * empty string rather than null, and InvalidCharacters maps to the special-characters message, so
 * the two invalid cases reach FormFieldEntry as different values.
 */
@Composable
private fun getInvalidReason(validation: ChangePassengerNameViewModel.FormField.Validation): String? =
    when (validation) {
        ChangePassengerNameViewModel.FormField.Validation.Empty -> ""
        ChangePassengerNameViewModel.FormField.Validation.InvalidCharacters -> stringResource(
            R.string.label_validation_special_characters
        )
        ChangePassengerNameViewModel.FormField.Validation.Valid -> null
    }

/**
 * The form's save button is wired to onShowConfirmation, while onSaveClick belongs to the sheet's
 * accept button. The sheet shows both values joined by one space, e.g. "Ana" and "Ruiz" become
 * "Ana Ruiz", and an empty surname leaves a trailing space. The default scaffoldState lets
 * previews call this without supplying one.
 */
@Composable
internal fun ChangePassengerNameView(
    name: ChangePassengerNameViewModel.FormField,
    surname: ChangePassengerNameViewModel.FormField,
    scaffoldState: BottomSheetScaffoldState = rememberBottomSheetScaffoldState(),
    update: (ChangePassengerNameViewModel.Field) -> Unit,
    onShowConfirmation: () -> Unit,
    onSaveClick: () -> Unit,
    onCancelClick: () -> Unit,
    onBackPressed: () -> Unit
) {
    BottomSheetSelector(
        name = "${name.value} ${surname.value}",
        scaffoldState = scaffoldState,
        onSaveClick = onSaveClick,
        onCancelClick = onCancelClick,
        content = {
            ChangePassengerNameForm(
                name = name,
                surname = surname,
                update = update,
                onSaveClick = onShowConfirmation,
                onBackPressed = onBackPressed
            )
        }
    )
}

/**
 * Draws one bullet line: a red dot followed by the condition text. The caller's modifier goes on
 * the outer Column, so the background and padding passed in surround the whole row.
 */
@Composable
private fun ItemView(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(horizontal = spacingMedium),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {

            // Padding comes before size, so it spaces the dot from the text without enlarging it;
            // clip comes before background, so only the circle is painted.
            Box(
                Modifier
                    .padding(horizontal = spacingMedium, vertical = spacingSemiMedium)
                    .size(spacingSemiMedium)
                    .clip(CircleShape)
                    .background(ibColorPrimaryRed500)
            )

            Text(
                text = stringResource(R.string.label_change_personal_data_condition),
                style = bodySmall
            )
        }
    }
}

/**
 * The Scaffold's empty bottomBar leaves the area below the top bar to the Box, where the save
 * button is placed separately from the field column.
 */
@Composable
private fun ChangePassengerNameForm(
    name: ChangePassengerNameViewModel.FormField,
    surname: ChangePassengerNameViewModel.FormField,
    update: (ChangePassengerNameViewModel.Field) -> Unit,
    onBackPressed: () -> Unit,
    onSaveClick: () -> Unit
) {

    Scaffold(
        topBar = {
            CustomTopBar(
                title = stringResource(R.string.label_change_personal_data_title),
                style = CustomTopBarStyle.FlatGray,
                onBackPressed = onBackPressed
            )
        },
        bottomBar = { },
        backgroundColor = ibColorGrey100
    ) { paddingValues ->

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.padding(spacingRegular),
                    text = stringResource(R.string.label_change_personal_data_info),
                    style = bodySmallCentered
                )

                ItemView(
                    modifier = Modifier
                        .background(ibColorWhite)
                        .padding(spacingRegular)
                )

                Column(modifier = Modifier.padding(top = spacingRegular)) {
                    // remember(update) keeps one change handler across recompositions and rebuilds
                    // it only when a different update lambda is passed in.
                    FormField(
                        modifier = Modifier.background(ibColorWhite),
                        entry = FormFieldEntry(
                            value = name.value,
                            hint = stringResource(R.string.hint_name),
                            isValid = name.isValid,
                            invalidReason = getInvalidReason(name.validation),
                        ),
                        onValueChange = remember(update) {
                            NameFieldUpdate(update)
                        }
                    )
                    // Same wiring as the name field, but the handler is built by
                    // SurnameFieldUpdate.
                    FormField(
                        modifier = Modifier.background(ibColorWhite),
                        entry = FormFieldEntry(
                            value = surname.value,
                            hint = stringResource(R.string.hint_surname),
                            isValid = surname.isValid,
                            invalidReason = getInvalidReason(surname.validation),
                        ),
                        onValueChange = remember(update) {
                            SurnameFieldUpdate(update)
                        }
                    )
                }
            }

            // Aligned to the bottom centre of the full-size Box, so the button stays at the bottom
            // however tall the column above it is.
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
 * Wraps content in a BottomSheetScaffold whose sheet holds the confirmation panel. A peek height
 * of 0 means the collapsed sheet is fully hidden, so it only appears once the shared scaffoldState
 * expands it. Only the top corners are rounded, using spacingRegular as the radius.
 */
@Composable
fun BottomSheetSelector(
    name: String,
    scaffoldState: BottomSheetScaffoldState,
    onSaveClick: () -> Unit,
    onCancelClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    val sheetCornerRadius = RoundedCornerShape(
        topStart = spacingRegular,
        topEnd = spacingRegular
    )
    BottomSheetScaffold(
        sheetContent = {
            ConfirmationChangeNamePanel(
                name = name,
                onSaveClick = onSaveClick,
                onCancelClick = onCancelClick
            )
        },
        scaffoldState = scaffoldState,
        sheetShape = sheetCornerRadius,
        sheetPeekHeight = 0.dp,
        content = { content() }
    )
}

/**
 * Shows a help icon, the confirmation prompt, the name to be saved, an accept button and a cancel
 * link, centred horizontally. The panel only reports clicks; collapsing the sheet is left to the
 * callbacks.
 */
@Composable
internal fun ConfirmationChangeNamePanel(
    name: String,
    onSaveClick: () -> Unit,
    onCancelClick: () -> Unit,
) {

    Column(
        Modifier
            .fillMaxWidth()
            .padding(start = dimenRegular, top = dimenSemiRegular, end = dimenRegular),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {

        // A null contentDescription makes accessibility services skip the icon as decorative.
        Image(
            painter = painterResource(id = R.drawable.ic_help),
            contentDescription = null,
            modifier = Modifier.size(dimenXLarge)
        )

        Text(
            modifier = Modifier.padding(
                top = spacingRegular,
            ),
            text = stringResource(R.string.label_change_personal_data_confirmation),
            style = bodySmall
        )

        Text(
            modifier = Modifier.padding(
                top = spacingRegular,
                bottom = spacingMedium
            ),
            text = name,
            style = headlineMedium
        )

        ColoredButton(
            modifier = Modifier.padding(spacingRegular),
            text = stringResource(R.string.button_accept),
            onClick = onSaveClick
        )

        // Cancel is drawn as a text-only button in the primary red, so accept remains the only
        // filled button.
        TextButton(onClick = onCancelClick) {
            Text(
                text = stringResource(R.string.button_cancel),
                style = bodySmall.copy(color = ibColorPrimaryRed500)
            )
        }
    }

}

/**
 * Previews the form with sample values and no-op callbacks; the default scaffoldState starts
 * collapsed, so the sheet stays hidden.
 */
@Preview(showBackground = true)
@Composable
fun ChangePassengerNameViewPreview() {
    IberiaTheme {

        ChangePassengerNameView(
            name = ChangePassengerNameViewModel.FormField(value = "Juanita"),
            surname = ChangePassengerNameViewModel.FormField(value = "Juanito"),
            update = { },
            onShowConfirmation = { },
            onSaveClick = { },
            onCancelClick = { },
            onBackPressed = { }
        )
    }
}

@Preview
@Composable
fun ConfirmationChangeNamePanelPreview() {
    IberiaTheme {
        // Renders the panel on its own, outside any sheet, to check its layout directly.
        ConfirmationChangeNamePanel(
            name = "Juanita Juanito",
            onCancelClick = { },
            onSaveClick = {

            }
        )
    }
}
