/*
 * Deprecated form field that shows a label and an optional value and opens a spinner date picker
 * dialog when tapped. A tap calls showPicker on the shared PickerState. On the next composition,
 * the raised isPickerVisible flag shows the dialog and hidePicker is called. The dialog listener
 * turns the picker's zero-based month into a 1-based month for onDateSelected. The bottom
 * separator reports validity.
 */
package com.quanorex.android.common.core_ui.components.deprecated.forms.date

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.common.core_ui.R
import com.quanorex.android.common.core_ui.components.deprecated.forms.FormDateEntryItem
import com.quanorex.android.common.core_ui.components.deprecated.forms.labels.FormLabel
import com.quanorex.android.common.core_ui.components.deprecated.forms.picker.PickerState
import com.quanorex.android.common.core_ui.components.deprecated.forms.picker.rememberPickerState
import com.quanorex.android.common.core_ui.components.line.LineSeparator
import com.quanorex.android.common.core_ui.theme.formValueStyle
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed700
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder
import java.time.LocalDate

@Deprecated("use FormDatePickerInput instead")
@Composable
fun FormDate(
    modifier: Modifier = Modifier,
    entry: FormDateEntryItem,
    pickerState: PickerState = rememberPickerState(),
    showBottomSeparator: Boolean = true,
    onDateSelected: (Int, Int, Int) -> Unit
) {
    // With no stored date, the dialog opens on today's date, read again on each composition.
    val date = entry.date ?: LocalDate.now()

    // The builder and dialog are rebuilt on every composition, so changes to the entry reach the
    // next dialog shown.
    val builder = SpinnerDatePickerDialogBuilder()
        .context(pickerState.context)

    // The picker reports a zero-based month; callers receive day, 1-based month and year
    val listener = remember(onDateSelected) {
        DatePickerDialog.OnDateSetListener { _, year, month, day ->
            onDateSelected(day, month + 1, year)
        }
    }
    // LocalDate months run from 1, while the picker counts from 0, so every month passed in is
    // reduced by one: a March date is passed as 2.
    val datePickerDialog = builder
        .callback(listener)
        .spinnerTheme(R.style.NumberPickerStyle)
        .showTitle(false)
        .showDaySpinner(entry.showDay)
        .defaultDate(date.year, date.monthValue - 1, date.dayOfMonth)
        .minDate(entry.minDate.year, entry.minDate.monthValue - 1, entry.minDate.dayOfMonth)
        .maxDate(entry.maxDate.year, entry.maxDate.monthValue - 1, entry.maxDate.dayOfMonth)
        .build()

    // The flag is treated as a one-shot request: show is followed straight away by hidePicker in
    // the same pass.
    if (pickerState.isPickerVisible) {
        datePickerDialog.show()
        pickerState.hidePicker()
    }

    Column(
        modifier = modifier.clickable {
            // The whole column, label and separator included, is the tap target.
            pickerState.showPicker()
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = spacingRegular,
                vertical = if (entry.value.isBlank()) spacingRegular else spacingMedium
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FormLabel(entry = entry)
            if (entry.value.isNotBlank()) {
                Text(
                    text = entry.value,
                    style = formValueStyle
                )
            }
        }
        // An invalid entry always gets the red separator, even when showBottomSeparator is false.
        if (!entry.isValid) {
            LineSeparator(color = ibColorPrimaryRed700)
        } else if (showBottomSeparator) {
            LineSeparator()
        }
    }
}

@Preview("FormDate.Preview", showBackground = true)
@Composable
fun FormDatePreview() {
    IberiaTheme {
        // An empty value and a null date give a label-only field whose picker would open on today.
        FormDate(
            entry = FormDateEntryItem(value = "", hint = R.string.hint_birth_date, date = null, isValid = true),
            onDateSelected = { _, _, _ ->
                // no-op
            }
        )
    }
}
