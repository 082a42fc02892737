package com.quanorex.android.common.core_ui.components.deprecated.forms.date

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.core_ui.R
import com.quanorex.android.common.core_ui.components.deprecated.forms.FormDateEntry
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.headlineMedium
import com.quanorex.android.common.core_ui.theme.ibColorPrimaryRed700
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingRegular
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder

import java.time.LocalDate

/**
 * **Date**
 *
 * Profile card form date.
 *
 * Shows a form date component that is attached to a date picker.
 *
 * When the date form is clicked a Date picker opens
 * and you are able to pick a new date, the date is displayed
 * after the date picker closes after a date is picked.
 *
 * @param entry the label and current date
 * @param onDateSelected() method trigger after changing a new date
 */
@Composable
fun ProfileCardFormDate(
    entry: FormDateEntry,
    onDateSelected: (day: Int, month: Int, year: Int) -> Unit
) {
    val focusManager = LocalFocusManager.current
    // A null date makes the picker open on today; the shown text always comes from entry.value,
    // not from this date.
    val date = entry.date ?: LocalDate.now()
    val context = LocalContext.current

    val datePickerDialog = SpinnerDatePickerDialogBuilder()
        .context(context)
        .callback(
            remember(onDateSelected) {
                // The listener gets year, 0-based month, day; the callback is sent day, 1-based
                // month, year, so picking month index 2 sends 3 for March. Remembering it on
                // onDateSelected keeps the same listener while the callback is unchanged.
                DatePickerDialog.OnDateSetListener { _, y, m, d ->
                    onDateSelected(
                        d,
                        m + 1, // Index from 0 (January)
                        y
                    )
                }
            }
        )
        .spinnerTheme(R.style.NumberPickerStyle)
        .showTitle(false)
        .showDaySpinner(entry.showDay)
        .defaultDate(
            date.year,
            date.monthValue - 1, // Index from 0 (January)
            date.dayOfMonth
        )
        .minDate(
            entry.minDate.year,
            entry.minDate.monthValue - 1, // Index from 0 (January)
            entry.minDate.dayOfMonth
        )
        .maxDate(
            entry.maxDate.year,
            entry.maxDate.monthValue - 1, // Index from 0 (January)
            entry.maxDate.dayOfMonth
        )
        .build()

    // A non-blank value gets spacingMedium as vertical padding; a blank one gets spacingRegular.
    val endPadding = if (entry.value.isNotBlank()) spacingMedium else spacingRegular

    val onClick = remember(focusManager, datePickerDialog) {
        {
            // Triggered to hide the keyboard everywhere
            // before opening the picker dialog
            focusManager.clearFocus()
            datePickerDialog.show()
        }
    }

    // The click target is the outer column, so the padding area also opens the picker.
    Column(
        modifier = Modifier
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The padding comes before the border, so a red border is drawn inside the padded area,
        // around the text.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = spacingRegular,
                    vertical = endPadding
                )
                .run {
                    // A valid entry keeps the modifier unchanged, with no border.
                    if (entry.isValid) {
                        this
                    } else {
                        border(1.dp, ibColorPrimaryRed700)
                    }
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = entry.value,
                style = headlineMedium,
                textAlign = TextAlign.Start
            )
        }
    }
}

@Preview
@Composable
fun ProfileCardFormDatePreview() {
    IberiaTheme {
        ProfileCardFormDate(
            entry = FormDateEntry(
                value = "Miles and More",
                hint = "",
                date = null,
                isValid = true,
                minDate = LocalDate.of(1900, 1, 1),
                maxDate = LocalDate.now()
            ),
            onDateSelected = { _, _, _ -> }
        )
    }
}
