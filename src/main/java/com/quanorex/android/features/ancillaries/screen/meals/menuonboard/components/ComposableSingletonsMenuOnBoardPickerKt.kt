package com.quanorex.android.features.ancillaries.screen.meals.menuonboard.components

import androidx.compose.runtime.Composable
import com.quanorex.android.common.core_ui.utils.asUiText
import com.quanorex.android.features.ancillaries.screen.meals.menuonboard.model.UiState

/**
 * Both sample options share one name and differ only by id and selection; clicking an item does
 * nothing.
 */
internal object ComposableSingletonsMenuOnBoardPickerKt {
  // Sample content showing the picker with two options
  internal val lambda1: @Composable () -> Unit = {
    val listOf = listOf(UiState.MenuOnBoardOptionItem(id = "1", selected = true, name = "Vegetarian".asUiText()),
        UiState.MenuOnBoardOptionItem(id = "2", selected = false, name = "Vegetarian".asUiText()))
    MenuOnBoardPicker(menuOptions = listOf, onMenuItemClick = { })
  }
}
