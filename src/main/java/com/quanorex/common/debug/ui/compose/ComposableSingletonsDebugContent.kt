/*
 * Holds one composable lambda that renders DebugContent with a fixed, non-loading
 * DebugViewModel.State and a no-op action handler, so it draws the same screen every time.
 */
package com.quanorex.common.debug.ui.compose

import androidx.compose.runtime.Composable

@Suppress("ktlint")
public object `ComposableSingletons$DebugContentKt` {
  internal val `lambda$939999530`: @Composable () -> Unit = @Composable {
        // Literal strings fill each text field, SalesforceData gets two empty strings, and toggles
        // is an empty list.
        val state = DebugViewModel.State(
        loading = false,
        appVersion  = "salutatus",
        firebaseId = "quem",
        appBuildTime= "vis",
        currentEnvironment= "vitae",
        salesforceData = DebugViewModel.SalesforceData( "", ""),
        toggles = emptyList()
    )
        DebugContent(
        uiState = state,
        onAction = {},  // Empty lambda: no actions are performed here
    )
  }

}
