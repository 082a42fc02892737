/*
 * Holds a composable lambda that renders MenuOnBoardPicker with two fixed options, codes 1 and 2,
 * both described as Vegetarian, the first selected and selection ignored.
 */
package com.quanorex.android.features.ancillaries.screen.meals.menuonboard.components

import androidx.compose.runtime.Composable
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.features.ancillaries.screen.meals.menuonboard.model.UiState

internal object ComposableSingletonsMenuOnBoardPickerKt {
  // Sample content showing the picker with two options
  internal val lambda1: @Composable () -> Unit = {
    val listOf = listOf(UiState.MenuOnBoardOptionItem(code = "1", selected = true, description = "Vegetarian".asUiText()),
        UiState.MenuOnBoardOptionItem(code = "2", selected = false, description = "Vegetarian".asUiText()))
    MenuOnBoardPicker(options = listOf, onSelectedItem = { })
  }
}
