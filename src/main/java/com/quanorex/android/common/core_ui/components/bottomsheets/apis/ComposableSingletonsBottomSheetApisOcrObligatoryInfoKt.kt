/*
 * Keeps one stored composable lambda that shows BottomSheetApisOcrObligatoryInfo filled with fixed
 * data.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.apis

import androidx.compose.runtime.Composable
import com.quanorex.android.common.core_ui.utils.asUiText

internal object ComposableSingletonsBottomSheetApisOcrObligatoryInfoKt {
  /**
   * A fixed string wrapped by asUiText goes to the airline parameter, and onAccept is empty.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    val passportLabel = "iberia".asUiText()
    BottomSheetApisOcrObligatoryInfo(airline = passportLabel, onAccept = {
    })
  }
}
