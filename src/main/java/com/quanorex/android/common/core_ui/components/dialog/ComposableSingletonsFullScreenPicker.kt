/*
 * Builds three FullScreenPickerModel values, all titled "Moneda", and hands each to
 * FullScreenPicker with empty onDismiss and onSelected lambdas, so dismissing or choosing changes
 * nothing. Each model is constructed inside its composable lambda without remember, so it is
 * rebuilt every time that lambda runs.
 */
package com.quanorex.android.common.core_ui.components.dialog

import androidx.compose.runtime.Composable
import com.quanorex.android.common.core_ui.utils.asUiText

/**
 * The three lambdas differ only in allowSearch, in which of the ES, US and GB options is selected,
 * and in whether options is empty. The empty case pairs allowSearch true with no items to search.
 */
object `ComposableSingletons$FullScreenPickerKt` {
  /**
   * Picker with search and no selected value.
   */
  internal val `lambda$_982209648`: @Composable () -> Unit = {
    val model = FullScreenPickerModel(
      title = "Moneda".asUiText(),
      options = listOf(OptionItem(id = "ES", description = "España (EUR)".asUiText(), selected = (false)), OptionItem(id = "US", description = "Estados Unidos (USD)".asUiText(), selected = (false)), OptionItem(id = "GB", description = "Reino Unido (GBP)".asUiText(), selected = (false))),
      allowSearch = true
    )
    FullScreenPicker(uiModel = model, onDismiss = {
      }, onSelected = {
      })

  }

  /**
   * Picker without search and with a selected value.
   */
  internal val `lambda$483809629`: @Composable () -> Unit = {
    val model = FullScreenPickerModel(
      title = "Moneda".asUiText(),
      options = listOf(OptionItem(id = "ES", description = "España (EUR)".asUiText(), selected = (false)), OptionItem(id = "US", description = "Estados Unidos (USD)".asUiText(), selected = (true)), OptionItem(id = "GB", description = "Reino Unido (GBP)".asUiText(), selected = (false))),
      allowSearch = false
    )
    FullScreenPicker(uiModel = model, onDismiss = {
      }, onSelected = {
      })

  }

  /**
   * Picker with search and no items.
   */
  internal val `lambda$_821789921`: @Composable () -> Unit = {
    val model = FullScreenPickerModel(
      title = "Moneda".asUiText(),
      options = emptyList(),
      allowSearch = true
    )
    FullScreenPicker(uiModel = model, onDismiss = {
      }, onSelected = {
      })

  }
}
