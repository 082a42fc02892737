/*
 * Previews the week at index 3 of a month built by createCalendarMonth for today's date. The
 * selected range runs from day 25 to day 28 of the current month.
 */
package com.quanorex.android.common.core_ui.components.customcalendar.components

import androidx.compose.runtime.Composable

import com.quanorex.android.common.core_ui.components.customcalendar.utils.createCalendarMonth
import com.quanorex.android.common.core_ui.theme.dimen3XLarge

import java.time.LocalDate

internal val weekPreview: @Composable () -> Unit = { val date = LocalDate.now()
                val month = createCalendarMonth(date)
                val sizePerDay = dimen3XLarge
                val week = month.weeks.value[3]
                val initDate = LocalDate.of(LocalDate.now().year, LocalDate.now().month, 25)
                val finishDate = LocalDate.of(LocalDate.now().year, LocalDate.now().month, 28)
                Week(sizePerDay, "2024", month, week, initDate, finishDate, {}) }
