/*
 * Draws one calendar month as a header above one row per week, with a small gap after each row.
 * The selection range goes unchanged to every week row. Each row's tap callback is turned into a
 * full LocalDate before it reaches the caller. A preview shows the month containing today.
 */
package com.quanorex.android.common.core_ui.components.customcalendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.quanorex.android.common.core_ui.components.customcalendar.components.MonthHeader
import com.quanorex.android.common.core_ui.components.customcalendar.components.Week
import com.quanorex.android.common.core_ui.components.customcalendar.model.CalendarMonth
import com.quanorex.android.common.core_ui.components.customcalendar.utils.createCalendarMonth
import com.quanorex.android.common.core_ui.components.customcalendar.utils.toLocalDate
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.theme.spacingSmall
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

import java.time.LocalDate

@Composable
fun CalendarMonth(
    modifier: Modifier = Modifier,
    unitSize: Dp,
    month: CalendarMonth,
    selectionFrom: LocalDate?,
    selectionTo: LocalDate?,
    onSelectedDate: (LocalDate) -> Unit
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        MonthHeader(Modifier.fillMaxWidth().padding(bottom = spacingSmall), month.name, month.year)
        // The trailing Spacer is added after every week, including the last, so the month always
        // ends with a small gap.
        month.weeks.value.forEach { week ->
            Week(unitSize, month.year, month, week, selectionFrom, selectionTo) {
                // Week reports only its own value, and the month supplies the year and month
                // number, so callers never rebuild the date themselves.
                onSelectedDate(it.toLocalDate(month.year, month.monthNumber))
            }
            Spacer(Modifier.height(spacingSmall))
        }
    }
}

@FontScalePreviews
@Composable
private fun CalendarMonthPrev() {
    // Built from today, so the preview's month changes with the date. The selection starts three
    // days later with no end date.
    val date = LocalDate.now()
    IberiaTheme {
        CalendarMonth(
            modifier = Modifier.padding(vertical = spacingMedium),
            unitSize = dimenLarge,
            month = createCalendarMonth(date),
            selectionFrom = date.plusDays(3),
            selectionTo = null,
            onSelectedDate = {}
        )
    }
}
