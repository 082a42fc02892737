/*
 * A composable lambda shows TabsMultiPurpose with two labelled tabs, each paired with null, and
 * index 0 selected.
 */
package com.quanorex.android.common.core_ui.components.tabs

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTabsMultiPurposeKt {

    internal val lambda_1: @Composable () -> Unit = {
        TabsMultiPurpose(
            tabs = listOf("Primero" to null, "Segundo" to null),
            tabSelected = 0,
            onTabSelected = {}
        )
    }
}
