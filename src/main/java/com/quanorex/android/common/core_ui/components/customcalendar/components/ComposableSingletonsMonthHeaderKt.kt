/*
 * Previews MonthHeader with fixed month and year strings.
 */
package com.quanorex.android.common.core_ui.components.customcalendar.components

import androidx.compose.runtime.Composable

internal val monthHeaderPreview: @Composable () -> Unit = { MonthHeader(month = "Abril", year = "2024") }
