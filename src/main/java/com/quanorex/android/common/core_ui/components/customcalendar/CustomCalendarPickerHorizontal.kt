/*
 * Shows a calendar model's months in a horizontally scrolling row, with each month drawn by
 * CalendarMonth using day cells sized from the screen width. Every month gets the same selected
 * range and date callback from the model and the caller.
 */
package com.quanorex.android.common.core_ui.components.customcalendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.core_ui.components.customcalendar.model.CalendarUiModel
import com.quanorex.android.common.core_ui.theme.IberiaTheme
import com.quanorex.android.common.core_ui.theme.spacingMedium
import com.quanorex.android.common.core_ui.utils.FontScalePreviews

import java.time.LocalDate

@Composable
fun CustomCalendarPickerHorizontal(
    modifier: Modifier = Modifier,
    calendarUiModel: CalendarUiModel,
    onSelectedDate: (LocalDate) -> Unit,
) {
    // Reading the current configuration ties the cell size to the screen width, so a 360dp-wide
    // screen gives 36dp cells.
    val config = LocalConfiguration.current
    // Each day cell takes a tenth of the screen width
    val cellSize = config.screenWidthDp.dp / 10

    LazyRow(modifier = modifier, horizontalArrangement = Arrangement.Center) {
        // One item per entry in calendarYear, in list order; an empty list leaves the row empty.
        items(
            count = calendarUiModel.calendarYear.size,
        ) { index ->
            val month = calendarUiModel.calendarYear[index]
            // When selectionDates is null, CalendarMonth receives null for both ends of the range.
            CalendarMonth(
                Modifier.padding(horizontal = spacingMedium),
                cellSize,
                month,
                calendarUiModel.selectionDates?.selectionFrom,
                calendarUiModel.selectionDates?.selectionTo,
                onSelectedDate,
            )
        }
    }
}

@FontScalePreviews
@Composable
private fun PrevCalendar() {
    IberiaTheme {}
}
