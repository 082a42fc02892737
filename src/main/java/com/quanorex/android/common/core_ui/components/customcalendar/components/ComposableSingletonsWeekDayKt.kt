/*
 * Previews one WeekDay label given a single-letter name.
 */
package com.quanorex.android.common.core_ui.components.customcalendar.components

import androidx.compose.runtime.Composable

internal val weekDayPreview: @Composable () -> Unit = { WeekDay(name = "L") }
