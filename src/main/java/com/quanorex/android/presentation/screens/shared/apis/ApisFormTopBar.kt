/*
 * Composable callable that draws the shared top bar in the flat gray style, titled from the
 * title_apis string resource.
 */
package com.quanorex.android.presentation.screens.shared.apis

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quanorex.android.presentation.R
import com.quanorex.android.presentation.components.topbar.CustomTopBar
import com.quanorex.android.presentation.components.topbar.CustomTopBarStyle

class ApisFormTopBar(private val onBackPressed: () -> Unit) {
  @Composable
  operator fun invoke() {
    // onBackPressed is passed through unchanged, so the bar's back action runs the callback given
    // at construction.
    CustomTopBar(
      title = stringResource(id = R.string.title_apis),
      style = CustomTopBarStyle.FlatGray,
      onBackPressed = onBackPressed
    )
  }
}
