package com.quanorex.android.features.user.features.frequentcompanions.subscreen

import androidx.compose.runtime.Composable

/*
 * Cache of the lambdas for every unique composable lambda expression in UpsertFrequentCompanionContent.
 */
@Suppress("NonAsciiCharacters", "PropertyName")
public object `ComposableSingletons$UpsertFrequentCompanionContentKt` {
  /**
   * Renders the content once with a default State and a no-op action handler, so interactions
   * change nothing.
   */
  internal val `lambda$-1390541175`: @Composable () -> Unit = @Composable {
      UpsertFrequentCompanionContent(
        uiState = UpsertFrequentCompanionViewModel.State(),
        onAction = {},
      )
  }
}
