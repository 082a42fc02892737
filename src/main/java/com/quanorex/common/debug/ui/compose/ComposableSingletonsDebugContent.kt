package com.quanorex.common.debug.ui.compose

import androidx.compose.runtime.Composable

@Suppress("ktlint")
public object `ComposableSingletons$DebugContentKt` {
  internal val `lambda$939999530`: @Composable () -> Unit = @Composable {
        // Fixed sample state that is not loading and has empty Salesforce data and no features, so
        // DebugContent renders without a view model.
        val state = DebugViewModel.State(
        isLoading = false,
        appInfo  = "salutatus",
        deviceInfo = "quem",
        buildInfo= "vis",
        appExperienceInfo = "deserunt",
        searchFeatures = "ultrices",
        endpoints= "vitae",
        salesforceData = DebugViewModel.SalesforceData( "", ""),
        features = emptyList()
    )
        DebugContent(
        state = state,
        onAction = {},  // Empty lambda: no actions are performed here
    )
  }

}
