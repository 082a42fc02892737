/*
 * Draws the calendar's weekday header as one row of WeekDay labels, one for each entry from
 * daysOfWeek, in that order. Every label gets the same fixed width from size, so callers can line
 * it up with day cells of that width.
 */
package com.quanorex.android.common.core_ui.components.customcalendar.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.utils.StringUtils
import com.quanorex.android.common.core_ui.components.customcalendar.model.Calendar.SHORT_DAY_OF_WEEK
import com.quanorex.android.common.core_ui.components.customcalendar.utils.daysOfWeek
import com.quanorex.android.common.core_ui.theme.IberiaTheme

@Composable
fun DaysOfWeek(
    modifier: Modifier = Modifier,
    size: Dp
) {
    // fillMaxWidth claims the parent's width, then wrapContentWidth lets the row take only its
    // labels' total width and centres it. Arrangement.Start packs the labels with no gaps between
    // them.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentWidth(align = Alignment.CenterHorizontally),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Each label is exactly size wide, so seven names at 15.dp make a 105.dp row.
        // take(SHORT_DAY_OF_WEEK) keeps at most three characters, turning "Monday" into "Mon".
        daysOfWeek().forEach { weekDay ->
            WeekDay(
                modifier = Modifier.width(size),
                name = with(StringUtils) { weekDay.take(SHORT_DAY_OF_WEEK).capitalized() }
            )
        }
    }
}

@Preview()
@Composable
private fun PrevDaysOfWeek() {
    IberiaTheme {
        // Previews the header with narrow labels inside the app theme.
        DaysOfWeek(size = 15.dp)
    }
}
