/*
 * Supplies ready-made composable lambdas that show CustomCalendarPicker centered in a full-size
 * Box with fixed sample data. Each lambda builds months from today, one month ahead and two months
 * ahead through createCalendarMonth. It pairs them with a SelectionDatesUiModel inside a
 * CalendarUiModel and passes a do-nothing callback, so taps never change the shown selection.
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

/**
 * Keeping the lambdas as vals of a singleton object means each one is created once and reused
 * wherever it is referenced.
 */
@Suppress("ktlint:standard:class-naming")
internal object `ComposableSingletons$CustomCalendarPickerKt` {
//region: Lambdas
    // Sample content: three months from today with an 11..20 day range selected.
    internal val `lambda$-343158249`: @Composable () -> Unit = {
        val now = LocalDate.now()
        val nextMonth = LocalDate.now().plusMonths(1L)
        val lastMonth = LocalDate.now().plusMonths(2L)

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // The range starts 11 days and ends 20 days after today, so with today on the 25th of
            // a 30-day month it spans the 6th to the 15th of the next month; lastMonth is two
            // months ahead, not behind.
            CustomCalendarPicker(
                calendarUiModel = CalendarUiModel(
                    listOf(
                        createCalendarMonth(now),
                        createCalendarMonth(nextMonth),
                        createCalendarMonth(lastMonth),
                    ),
                    SelectionDatesUiModel(now.plusDays(11L), now.plusDays(20L)),
                ),
                onSelectedDate = remember { { _: LocalDate -> } },
            )
        }
    }

    // Sample content: three months from today with only a start date selected.
    internal val `lambda$1349433445`: @Composable () -> Unit = {
        val now = LocalDate.now()
        val nextMonth = LocalDate.now().plusMonths(1L)
        val lastMonth = LocalDate.now().plusMonths(2L)

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // Passing null as the second date leaves the selection without an end; remember keeps
            // the same empty callback across recompositions.
            CustomCalendarPicker(
                calendarUiModel = CalendarUiModel(
                    listOf(
                        createCalendarMonth(now),
                        createCalendarMonth(nextMonth),
                        createCalendarMonth(lastMonth),
                    ),
                    SelectionDatesUiModel(now, null),
                ),
                onSelectedDate = remember { { _: LocalDate -> } },
            )
        }
    }
//endregion: Lambdas
}
