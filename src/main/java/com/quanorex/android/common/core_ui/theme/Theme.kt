/*
 * Wraps content in MaterialTheme with a scheme chosen by darkTheme, and on every composition it
 * sets transparent system bars with dark icons.
 */
package com.quanorex.android.common.core_ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
fun IberiaTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // Both branches give the same colors, because darkScheme is lightScheme.
    val scheme = if (!darkTheme) lightScheme else darkScheme
    val systemUiController = rememberSystemUiController()

    // darkIcons is fixed at true whatever darkTheme is, which suits the light background colors
    // that both schemes share.
    systemUiController.setSystemBarsColor(
        color = Color.Transparent,
        darkIcons = true,
        isNavigationBarContrastEnforced = false,
    )

    MaterialTheme(colorScheme = scheme, content = content)
}
