/*
 * Shows a date value as tappable text that opens a spinner date dialog and passes the picked date
 * to onDateSelected. The dialog is built from the entry's date, or today when it has none, and is
 * bounded by the entry's minDate and maxDate. The picker counts months from zero, so months going
 * into the dialog are lowered by one and months coming back are raised by one.
 */
package com.quanorex.android.presentation.components.forms.date

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.forms.FormDateEntry
import com.quanorex.android.presentation.theme.headlineMedium
import com.quanorex.android.presentation.theme.spacingMedium
import com.quanorex.android.presentation.theme.spacingRegular
import com.quanorex.android.presentation.theme.IberiaTheme
import com.tsongkha.spinnerdatepicker.DatePicker
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder
import java.time.LocalDate

@Composable
fun ProfileCardFormDate(
    entry: FormDateEntry,
    onDateSelected: (day: Int, month: Int, year: Int) -> Unit
) {
    val focusManager = LocalFocusManager.current
    // With a null date the dialog starts on today.
    val date = entry.date ?: LocalDate.now()
    val context = LocalContext.current
    // The dialog is rebuilt on each recomposition, but remember reuses the callback until
    // onDateSelected changes. Months are passed zero-based, so a monthValue of 3 for March goes in
    // as 2.
    val datePickerDialog = SpinnerDatePickerDialogBuilder()
        .context(context)
        .callback(remember(onDateSelected) {
            // The picker reports zero-based months
            { _: DatePicker, year: Int, month: Int, day: Int -> onDateSelected(day, month + 1, year) }
        })
        .spinnerTheme(R.style.NumberPickerStyle)
        .showTitle(false)
        .showDaySpinner(entry.showDay)
        .defaultDate(date.year, date.monthValue - 1, date.dayOfMonth)
        .minDate(entry.minDate.year, entry.minDate.monthValue - 1, entry.minDate.dayOfMonth)
        .maxDate(entry.maxDate.year, entry.maxDate.monthValue - 1, entry.maxDate.dayOfMonth)
        .build()
    // Non-blank text gets spacingMedium vertical padding, and blank text gets spacingRegular.
    val verticalPadding = if (entry.value.isNotBlank()) spacingMedium else spacingRegular
    Column(
        modifier = Modifier.clickable {
            // Removes focus from any focused field before the dialog opens.
            focusManager.clearFocus()
            datePickerDialog.show()
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.padding(horizontal = spacingRegular, vertical = verticalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = entry.value, textAlign = TextAlign.Start, style = headlineMedium)
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ProfileCardFormDatePreview() {
    // The preview renders only the theme, with no content inside it.
    IberiaTheme {
    }
}
