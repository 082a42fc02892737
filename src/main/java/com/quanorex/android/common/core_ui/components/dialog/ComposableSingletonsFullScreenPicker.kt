package com.quanorex.android.common.core_ui.components.dialog

import androidx.compose.runtime.Composable
import com.quanorex.android.common.core_ui.utils.asUiText

/**
 * The three lambdas cover search with nothing selected, no search with "US" selected, and search
 * over an empty item list. All share one headline and no-op dismiss and confirm callbacks. Each
 * model is built again whenever its lambda recomposes, since it is not remembered.
 */
object `ComposableSingletons$FullScreenPickerKt` {
  /**
   * Picker with search and no selected value.
   */
  internal val `lambda$_982209648`: @Composable () -> Unit = {
    val model = FullScreenPickerModel(
      headline = "Moneda".asUiText(),
      items = listOf(OptionItem(key = "ES", label = "España (EUR)".asUiText(), isSelected = (false)), OptionItem(key = "US", label = "Estados Unidos (USD)".asUiText(), isSelected = (false)), OptionItem(key = "GB", label = "Reino Unido (GBP)".asUiText(), isSelected = (false))),
      showSearch = true
    )
    FullScreenPicker(model = model, onDismiss = {
      }, onConfirm = {
      })

  }

  /**
   * Picker without search and with a selected value.
   */
  internal val `lambda$483809629`: @Composable () -> Unit = {
    val model = FullScreenPickerModel(
      headline = "Moneda".asUiText(),
      items = listOf(OptionItem(key = "ES", label = "España (EUR)".asUiText(), isSelected = (false)), OptionItem(key = "US", label = "Estados Unidos (USD)".asUiText(), isSelected = (true)), OptionItem(key = "GB", label = "Reino Unido (GBP)".asUiText(), isSelected = (false))),
      showSearch = false
    )
    FullScreenPicker(model = model, onDismiss = {
      }, onConfirm = {
      })

  }

  /**
   * Picker with search and no items.
   */
  internal val `lambda$_821789921`: @Composable () -> Unit = {
    val model = FullScreenPickerModel(
      headline = "Moneda".asUiText(),
      items = emptyList(),
      showSearch = true
    )
    FullScreenPicker(model = model, onDismiss = {
      }, onConfirm = {
      })

  }
}
