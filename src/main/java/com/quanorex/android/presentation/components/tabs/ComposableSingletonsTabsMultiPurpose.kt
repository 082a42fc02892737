/*
 * Holds a composable lambda that renders TabsMultiPurpose with two labels paired with null, the
 * first one selected, and an empty selection callback.
 */
package com.quanorex.android.presentation.components.tabs

import androidx.compose.runtime.Composable

internal val tabsMultiPurposeLambda: @Composable () -> Unit = @androidx.compose.runtime.Composable {
    TabsMultiPurpose(
        tabs = listOf(
            "Primero" to null,
            "Segundo" to null
        ),
        tabSelected = 0,
        onTabSelected = {}
    )
}
