/*
 * Shows a date form field with its label and current text, and opens a spinner date-picker dialog
 * when tapped. A tap calls state.showPicker(). When the state reports the picker visible during
 * composition, the dialog is shown and the flag is cleared. The chosen date goes to
 * onDateSelected, and the bottom separator turns red for an invalid entry.
 */
package com.quanorex.android.presentation.components.forms.date

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.forms.FormDateEntryItem
import com.quanorex.android.presentation.components.forms.labels.FormLabel
import com.quanorex.android.presentation.components.forms.picker.PickerState
import com.quanorex.android.presentation.components.forms.picker.rememberPickerState
import com.quanorex.android.presentation.components.misc.LineSeparator
import com.quanorex.android.presentation.theme.IberiaTheme
import com.quanorex.android.presentation.theme.formValueStyle
import com.quanorex.android.presentation.theme.ibColorPrimaryRed700
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder
import java.time.LocalDate

/**
 * The dialog is rebuilt on each composition from the entry's default, min and max dates, and
 * onDateSelected receives day, one-based month and year, so picking 5 March 2024 gives (5, 3,
 * 2024).
 */
@Composable
fun FormDate(
    modifier: Modifier = Modifier,
    entry: FormDateEntryItem,
    state: PickerState = rememberPickerState(),
    showBottomSeparator: Boolean = true,
    onDateSelected: (Int, Int, Int) -> Unit
) {
    // With no stored date, the dialog opens on today's date.
    val date = entry.date ?: LocalDate.now()

    // The spinner picker uses zero-based months
    val datePickerDialog: DatePickerDialog = SpinnerDatePickerDialogBuilder()
        .context(state.context)
        .callback { _, year, month, day -> onDateSelected(day, month + 1, year) }
        .spinnerTheme(R.style.NumberPickerStyle)
        .showTitle(false)
        .showDaySpinner(entry.showDay)
        .defaultDate(date.year, date.monthValue - 1, date.dayOfMonth)
        .minDate(entry.minDate.year, entry.minDate.monthValue - 1, entry.minDate.dayOfMonth)
        .maxDate(entry.maxDate.year, entry.maxDate.monthValue - 1, entry.maxDate.dayOfMonth)
        .build()

    // Clearing the flag right after showing means one tap opens the dialog once, and later
    // compositions do not reopen it.
    if (state.isPickerVisible) {
        datePickerDialog.show()
        state.hidePicker()
    }

    Column(modifier = modifier.clickable {
        state.showPicker()
    }) {
        Column(
            modifier = Modifier.padding(
                horizontal = spacingRegular,
                vertical = if (entry.value.isNotBlank()) spacingMedium else spacingRegular
            )
        ) {
            FormLabel(entry = entry)
            if (entry.value.isNotBlank()) {
                Text(
                    text = entry.value,
                    style = formValueStyle
                )
            }
        }
        // An invalid entry gets the red separator even when showBottomSeparator is false.
        if (!entry.isValid()) {
            LineSeparator(color = ibColorPrimaryRed700)
        } else if (showBottomSeparator) {
            LineSeparator()
        }
    }
}

@Preview
@Composable
fun FormDatePreview() {
    IberiaTheme {
        // The entry has no date, so the picker would default to today.
        FormDate(entry = FormDateEntryItem(value = "2", hint = R.string.hint_birth_date, date = null, isValid = true), onDateSelected = { _, _, _ -> })
    }
}
