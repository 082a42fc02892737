/*
 * Shows a read-only form field that opens a Material 3 date picker dialog and reports the chosen
 * date back to the caller. The field's text, enabled flag, error colors and supporting message all
 * come from a date input model. Tapping the field asks a shared PickerState to show the dialog,
 * and that state's isDialogVisible flag decides whether the dialog is composed at all. The picker
 * state is seeded from the model's current value string and limited to its minimum and maximum
 * dates. Confirming hides the dialog and passes both a formatted string and a LocalDate to
 * onValueChange, while cancelling or dismissing only hides it.
 */
package com.quanorex.android.common.core_ui.components.forms.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.quanorex.android.common.common.utils.extension.DateExtension
import com.quanorex.android.common.common.R
import com.quanorex.android.common.common.utils.validation.Validation
import com.quanorex.android.common.common.utils.validation.hasErrorMsg
import com.quanorex.android.common.common.utils.validation.isValid
import com.quanorex.android.common.core_ui.components.forms.FormInputModel
import com.quanorex.android.common.core_ui.components.forms.FormTextField
import com.quanorex.android.common.core_ui.components.forms.formDatePickerColor
import com.quanorex.android.common.core_ui.components.forms.formDatePickerDialogColor
import com.quanorex.android.common.core_ui.components.forms.formPickerColors
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.headlineBigBold
import com.quanorex.android.common.core_ui.theme.ibColorGrey700
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.quanorex.android.common.core_ui.utils.FontScalePreviews
import com.quanorex.android.common.core_ui.utils.asComposableString
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.common.core_ui.utils.validation.getErrorComposableString

import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * The field does not keep the picked date itself. The caller must feed the new value back through
 * uiModel so that the text and the picker's starting selection follow it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FormDatePickerInput(
    modifier: Modifier = Modifier,
    formPickerState: PickerState = rememberPickerState(),
    initialDisplayMode: DisplayMode = DisplayMode.Input,
    uiModel: FormInputModel.InputCustomPickerModel.Date,
    onValueChange: (String, LocalDate?) -> Unit,
) {
    // Keyed on uiModel and initialDisplayMode, so a model that compares unequal rebuilds the state
    // and drops any unconfirmed selection. Between such changes, the same state survives
    // recomposition and keeps the user's position in the calendar.
    val datePickerState = remember(uiModel, initialDisplayMode) { DatePickerState(
        locale = Locale.getDefault(),
        initialSelectedDateMillis = DateExtension.toDateMillis(uiModel.value),
        initialDisplayMode = initialDisplayMode,
        // Only dates and years inside the model's [minDate, maxDate] range can be picked
        selectableDates = object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                // The picker passes UTC millis. Converting them to a LocalDate before comparing
                // makes both bounds inclusive: with maxDate set to yesterday, yesterday can still
                // be picked but today cannot.
                val date = DateExtension.convertMillisToLocalDate(utcTimeMillis)
                return date <= uiModel.maxDate && date >= uiModel.minDate
            }

            // Only the year number is compared, so boundary years stay selectable even when just
            // part of them lies in range. Day-level limits within those years are left to
            // isSelectableDate.
            override fun isSelectableYear(year: Int): Boolean =
                year >= uiModel.minDate.year && year <= uiModel.maxDate.year
        }
    ) }

    // uiModel.enabled is checked when the tap happens. A disabled field therefore keeps its
    // clickable modifier but never opens the dialog.
    val displayDialog = remember(uiModel, formPickerState) {
        { if (uiModel.enabled) formPickerState.showDialog() }
    }

    // Error colors apply whenever validation is not valid. Supporting text appears only when
    // validation carries a message, and a null message string is shown as empty text.
    FormTextField(
        modifier = modifier.clickable(onClick = displayDialog),
        uiModel = uiModel,
        false,
        enabledTextStyle = uiModel.enabled,
        colors = formPickerColors(isError = !uiModel.validation.isValid()),
        supportingText = if (uiModel.validation.hasErrorMsg()) {
            { Text(uiModel.validation.getErrorComposableString().orEmpty()) }
        } else null
    )

    // Visibility lives in formPickerState rather than in local state, so a caller that passes its
    // own PickerState can open or close the dialog from outside.
    if (formPickerState.isDialogVisible) {
        // The full-size modifier with a translucent black background dims the screen behind the
        // picker.
        DatePickerDialog(
            onDismissRequest = { formPickerState.hideDialog() },
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = .6f)),
            colors = formDatePickerDialogColor(),
            dismissButton = {
                TextButton(
                    onClick = remember(formPickerState) { { formPickerState.hideDialog() } }
                ) {
                    Text(
                        text = stringResource(R.string.button_cancel)
                    )
                }
            },
            confirmButton = {
                TextButton(
                    onClick = remember(formPickerState, onValueChange, datePickerState) {
                        {
                            formPickerState.hideDialog()
                            // If nothing is selected, the caller receives an empty string and a
                            // null LocalDate. Both values are derived from the same
                            // selectedDateMillis.
                            onValueChange.invoke(
                                datePickerState.selectedDateMillis?.let { DateExtension.convertMillisToDateString(it) }
                                    ?: "",
                                datePickerState.selectedDateMillis?.let { DateExtension.convertMillisToLocalDate(it) }
                            )
                        }
                    }
                ) {
                    Text(
                        text = stringResource(R.string.button_accept)
                    )
                }
            }
        ) {
            // With the mode toggle hidden, the user stays in initialDisplayMode, which is Input by
            // default. The headline is drawn only when the model has a hint.
            DatePicker(
                state = datePickerState,
                colors = formDatePickerColor(),
                title = null,
                headline = {
                    uiModel.hint?.asComposableString()?.let { text ->
                        Text(
                            text = text, modifier = Modifier
                                .fillMaxWidth()
                                .padding(spacingRegular),
                            textAlign = TextAlign.Start,
                            style = headlineBigBold.copy(color = ibColorGrey700)
                        )
                    }
                },
                showModeToggle = false
            )
        }
    }
}

@FontScalePreviews
@Composable
private fun FormDatePickerPrev() {
    IberiaTheme {
        Column {
            // A no-op callback is used because the preview only renders the closed field with the
            // given value and success styling.
            FormDatePickerInput(
                uiModel = FormInputModel.InputCustomPickerModel.Date(
                    hint = "Hint".asUiText(),
                    value = "19/10/2023",
                    validation = Validation.SuccessFullValidation,
                )
            ) { _, _ -> }
        }
    }
}

@FontScalePreviews
@Composable
private fun FormDatePickerPrevError() {
    IberiaTheme {
        Column {
            // EmptyValueWithMessage shows the error colors together with the supporting error
            // message.
            FormDatePickerInput(
                uiModel = FormInputModel.InputCustomPickerModel.Date(
                    value = "31/02/2023",
                    validation = Validation.EmptyValueWithMessage,
                )
            ) { _, _ -> }
        }
    }
}

@FontScalePreviews
@Composable
private fun FormDatePickerPrev2() {
    IberiaTheme {
        Column {
            // The range runs from ten years ago to yesterday, so today and any later date are
            // disabled in the picker.
            FormDatePickerInput(
                uiModel = FormInputModel.InputCustomPickerModel.Date(
                    hint = "19/10/2023".asUiText(),
                    minDate = LocalDate.now().minus(10, ChronoUnit.YEARS),
                    maxDate = LocalDate.now().minus(1, ChronoUnit.DAYS),
                    validation = Validation.SuccessFullValidation,
                )
            ) { _, _ -> }
        }
    }
}
