package com.quanorex.android.features.user.features.accountsettings

import androidx.compose.runtime.Composable

object ComposableSingletonsAccountSettingContentKt {
  /**
   * Renders `AccountSettingContent` with the default state and a no-op action handler.
   */
  val `accountSettingContentLambda`: @Composable () -> Unit = @Composable {
     // The default State has loading false, so this renders the non-loading content.
     AccountSettingContent(
        uiState = AccountSettingViewModel.State(),
        onAction = {  }
     )
  }
}
