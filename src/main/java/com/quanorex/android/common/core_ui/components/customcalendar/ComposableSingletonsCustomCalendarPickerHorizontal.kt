/*
 * Supplies a composable lambda that shows CustomCalendarPickerHorizontal centered in a full-size
 * Box. It is fed three months built by createCalendarMonth from today, one month ahead and two
 * months ahead, plus a fixed date range. Its selection callback is a remembered no-op, so the
 * range stays as given.
 */
package com.quanorex.android.common.core_ui.components.customcalendar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.components.customcalendar.model.CalendarUiModel
import com.quanorex.android.common.core_ui.components.customcalendar.model.SelectionDatesUiModel
import com.quanorex.android.common.core_ui.components.customcalendar.utils.createCalendarMonth

import java.time.LocalDate

@Suppress("ktlint:standard:class-naming")
internal object `ComposableSingletons$CustomCalendarPickerHorizontalKt` {
    //region: Lambdas
    // Sample content: three months from today with a 3..10 day range selected.
    internal val `lambda$-821275821`: @Composable () -> Unit = {
        val now = LocalDate.now()
        val nextMonth = LocalDate.now().plusMonths(1L)
        val lastMonth = LocalDate.now().plusMonths(2L)

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // The range runs from 3 to 10 days after today; with today on the 28th of a 30-day
            // month it covers the 1st to the 8th of the next month.
            CustomCalendarPickerHorizontal(
                calendarUiModel = CalendarUiModel(
                    listOf(
                        createCalendarMonth(now),
                        createCalendarMonth(nextMonth),
                        createCalendarMonth(lastMonth),
                    ),
                    SelectionDatesUiModel(now.plusDays(3L), now.plusDays(10L)),
                ),
                onSelectedDate = remember { { _: LocalDate -> } },
            )
        }
    }
    //endregion: Lambdas
}
