/*
 * Reports the soft keyboard as shown when the IME inset has a bottom height above zero pixels at
 * the current density.
 */
package com.quanorex.android.common.core_ui.utils

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity

@Composable
fun isKeyboardVisible(): Boolean = WindowInsets.ime.getBottom(LocalDensity.current) > 0
