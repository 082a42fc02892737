/*
 * Keeps one stored composable lambda that shows BottomSheetApisErrorInfo filled with fixed data.
 */
package com.quanorex.android.common.core_ui.components.bottomsheets.apis

import androidx.compose.runtime.Composable
import com.quanorex.android.common.core_ui.utils.asUiText

internal object ComposableSingletonsBottomSheetApisErrorInfoKt {
  /**
   * Three hard-coded strings become UiText through asUiText, and onAccept does nothing.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    val errorsForUi = listOf("Error Lorem Impsum 1".asUiText(), "Error Lorem Impsum 2".asUiText(),
        "Error Lorem Impsum 3".asUiText())
    BottomSheetApisErrorInfo(errors = errorsForUi, onAccept = {
    })
  }
}
