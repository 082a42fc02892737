/*
 * Previews DaysOfWeek at dimen7XLarge with an ibColorGrey100 background applied through the
 * modifier, so the row's bounds show against the grey.
 */
package com.quanorex.android.common.core_ui.components.customcalendar.components

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.quanorex.android.common.core_ui.theme.dimen7XLarge
import com.quanorex.android.common.core_ui.theme.ibColorGrey100

internal val daysOfWeekPreview: @Composable () -> Unit = { DaysOfWeek(modifier = Modifier.background(ibColorGrey100), size = dimen7XLarge) }
