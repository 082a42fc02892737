/*
 * Holds two preview lambdas: one draws a SelectionFrom Day with a price label, and the other
 * passes that same lambda to DayContainer as its content.
 */
package com.quanorex.android.common.core_ui.components.customcalendar.components

import androidx.compose.runtime.Composable

import com.quanorex.android.common.core_ui.components.customcalendar.model.CalendarDay
import com.quanorex.android.common.core_ui.components.customcalendar.model.DaySelectedStatus
import com.quanorex.android.common.core_ui.theme.dimenLarge
import com.quanorex.android.common.core_ui.utils.asUiText

internal val dayContainerSelectionFromPreview: @Composable () -> Unit = { Day(
        day = CalendarDay("3", "40€".asUiText(), status = DaySelectedStatus.SelectionFrom),
        size = dimenLarge,
        isToday = false,
        onSelected = { /* no-op */ }) }
/**
 * Because this reuses the lambda above, any edit to that day shows up in both previews.
 */
internal val dayContainerPreview: @Composable () -> Unit = { DayContainer(content = dayContainerSelectionFromPreview) }
