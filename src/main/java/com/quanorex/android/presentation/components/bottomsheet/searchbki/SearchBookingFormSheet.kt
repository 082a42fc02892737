/*
 * Shows a full-height modal bottom sheet where the user types a surname and a booking locator and
 * asks to search for that booking. The caller owns visibility through isVisible, owns the two
 * Validation results and is told of edits through cleanValidations. The typed text lives in state
 * remembered here, and the search button passes it to onSearchBooking. An info icon on the locator
 * field opens a separate tutorial dialog whose visibility is tracked locally.
 */
package com.quanorex.android.presentation.components.bottomsheet.searchbki

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.common.utils.validation.ValidationUtils
import com.quanorex.android.common.common.utils.validation.isValid
import com.quanorex.android.common.core_ui.components.button.ColoredButton
import com.quanorex.android.common.core_ui.components.deprecated.forms.FormFieldEntry
import com.quanorex.android.common.core_ui.components.deprecated.forms.text.FormField
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.validation.getErrorComposableString
import com.quanorex.android.presentation.components.locator.TutorialLocatorDialog

import kotlinx.coroutines.launch

/**
 * The caller must set isVisible back to false in onDismiss, because the sheet is shown purely from
 * that flag and never hides itself. Validation errors only appear once the caller supplies failing
 * Validation values, since nothing here runs validation itself.
 */
@ExperimentalMaterial3Api
@Composable
fun SearchBookingFormSheet(
    isVisible: Boolean,
    onDismiss: () -> Unit,
    surnameValidation: Validation,
    locatorValidation: Validation,
    onSearchBooking: (String, String) -> Unit,
    cleanValidations: () -> Unit
) {
    // Remembered outside the isVisible branch, so the typed surname and locator survive closing
    // and reopening the sheet while this composable stays in the composition.
    var surname by remember { mutableStateOf("") }
    var locator by remember { mutableStateOf("") }
    // Set to true only by the locator field's info icon and cleared only by the dialog's
    // onDismiss.
    var showDialogInformation by remember {
        mutableStateOf(false)
    }
    val scope = rememberCoroutineScope()
    // With skipPartiallyExpanded set to true, the sheet opens straight to full height with no
    // half-open resting point.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // When isVisible turns false, the ModalBottomSheet leaves the composition, but the form state
    // above stays.
    if (isVisible) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = state,
            shape = RoundedCornerShape(
                topStart = 16.dp,
                topEnd = 16.dp
            ),
            containerColor = Color.White,
            scrimColor = Color.Black.copy(alpha = 0.5f),
            dragHandle = { BottomSheetDefaults.DragHandle() }
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = spacingRegular),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    modifier = Modifier.padding(top = spacingRegular),
                    painter = painterResource(id = R.drawable.ic_bookings),
                    contentDescription = null
                )
                Text(
                    modifier = Modifier.padding(vertical = spacingMedium),
                    text = stringResource(R.string.label_add_bookings_card_title),
                    textAlign = TextAlign.Center,
                    style = headlineMedium
                )
                LineSeparator()
                // The field displays the StringUtils.capitalizedAllWords form of surname, while
                // the state keeps exactly what was typed, so onSearchBooking receives the raw text
                // and not the displayed form.
                FormField(
                    entry = FormFieldEntry(
                        value = StringUtils.capitalizedAllWords(surname),
                        hint = stringResource(id = R.string.hint_surname),
                        isValid = surnameValidation.isValid(),
                        invalidReason = surnameValidation.getErrorComposableString()
                    ),
                    onValueChange = { name ->
                        if (!surnameValidation.isValid() || !locatorValidation.isValid()) {
                            // Any keystroke in either field, while either result is failing, asks
                            // the caller to reset both results, so stale errors clear as soon as
                            // the user starts correcting. When both are valid, typing does not
                            // call back.
                            cleanValidations()
                        }
                        surname = name
                    }
                )
                // The locator is shown and stored uppercased, so callers receive it in upper
                // case.
                FormField(
                    entry = FormFieldEntry(
                        value = locator.uppercase(),
                        hint = stringResource(id = R.string.hint_locator_or_ticket),
                        isValid = locatorValidation.isValid(),
                        invalidReason = locatorValidation.getErrorComposableString()
                    ),
                    trailingIcon = {
                        IconButton(onClick = { showDialogInformation = true }) {
                            Icon(
                                imageVector = Icons.Outlined.Info,
                                contentDescription = null
                            )
                        }
                    },
                    onValueChange = { value ->
                        if (!surnameValidation.isValid() || !locatorValidation.isValid()) {
                            cleanValidations()
                        }
                        locator = value.uppercase()
                    }
                )
                // The button is enabled only when surname passes ValidationUtils.validateNonBlank
                // and locator passes ValidationUtils.validateLocator, using the same stored values
                // that the click handler sends.
                ColoredButton(
                    modifier = Modifier.padding(spacingRegular),
                    text = stringResource(id = R.string.button_add_bookings),
                    enabled = ValidationUtils.validateNonBlank(surname) && ValidationUtils.validateLocator(locator),
                    onClick = {
                        if (locator.isNotBlank() && surname.isNotBlank()) {
                            // The arguments go locator first, then surname, matching the (String,
                            // String) order callers must expect. The call runs in a coroutine on
                            // the scope remembered above, which is cancelled when this composable
                            // leaves the composition.
                            scope.launch { onSearchBooking(locator, surname) }
                        }
                    }
                )
            }
        }
    }
    // Rendered outside the sheet block, so the dialog's visibility depends only on
    // showDialogInformation and not on isVisible.
    if (showDialogInformation) {
        TutorialLocatorDialog(
            onDismiss = {
                showDialogInformation = false
            }
        )
    }
}

@ExperimentalMaterial3Api
@Preview(showBackground = true)
@Composable
fun HomeAddBookingsSheetPreview() {
    // Both validations are successful here, so the preview shows the fields without error text,
    // and the button stays disabled because the form starts empty.
    IberiaTheme {
        SearchBookingFormSheet(
            isVisible = true,
            onDismiss = {},
            surnameValidation = Validation.SuccessFullValidation,
            locatorValidation = Validation.SuccessFullValidation,
            onSearchBooking = { _, _ -> },
            cleanValidations = {}
        )
    }
}
